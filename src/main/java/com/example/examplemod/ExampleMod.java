/*
 * Sets up the cantsleep mod: the constructor hands the mod event bus to ModEntities and ModSounds,
 * and ClientModEvents, on the client only, binds CantSleepRenderer to the CANT_SLEEP type when
 * Forge collects entity renderers.
 */
package com.example.examplemod;

import com.example.examplemod.client.renderer.CantSleepRenderer;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.sound.ModSounds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cantsleep")
public class ExampleMod {
    public ExampleMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
    }

    /**
     * Dist.CLIENT keeps this subscriber off dedicated servers, which have no renderers, and it
     * listens on the MOD bus because RegisterRenderers is posted there.
     */
    @Mod.EventBusSubscriber(modid = "cantsleep", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.CANT_SLEEP.get(), CantSleepRenderer::new);
        }
    }
}
