// Stand-in for Forge's mod loader: finds the mods of META-INF/mods.toml, builds them and posts their setup events.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    /** Loads the mods once per run. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        Map<String, IEventBus> buses = new HashMap<>();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Matcher id;
            try (InputStream in = url.openStream()) {
                id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
            }
            while (id.find()) buses.put(id.group(1), new IEventBus());
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name, false, loader));
                }
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !buses.containsKey(mod.value())) continue;
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(buses.get(mod.value()));
            type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The dist list is not checked, so client-only subscribers register too, unlike Forge.
            if (subscriber == null || !buses.containsKey(subscriber.modid())) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? buses.get(subscriber.modid()) : MinecraftForge.EVENT_BUS).register(type);
        }
        for (IEventBus bus : buses.values()) {
            // Each bus gets one RegisterEvent for all registries, where Forge posts one per
            // registry.
            bus.post(new RegisterEvent());
            bus.post(new EntityAttributeCreationEvent());
            // Posted on every run here, while Forge posts renderer registration only on the
            // client.
            bus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }
}
