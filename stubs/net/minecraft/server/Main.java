// Stand-in for the Minecraft server: loads the mod and runs console commands on one flat overworld.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public final ServerLevel level = new ServerLevel(Level.f_46428_);

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println("Done");
        Main console = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) console.run(line);
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) return;
        try {
            switch (a[0]) {
                // Any volume is filled here, whereas Minecraft caps fill at 32768 blocks; only
                // integer coordinates are read.
                case "setblock", "fill" -> {
                    int n = a[0].equals("fill") ? 3 : 0;
                    Block block = known(Blocks.BY_NAME.get(a[4 + n]));
                    for (int x = Math.min(i(a[1]), i(a[1 + n])); x <= Math.max(i(a[1]), i(a[1 + n])); x++)
                        for (int y = Math.min(i(a[2]), i(a[2 + n])); y <= Math.max(i(a[2]), i(a[2 + n])); y++)
                            for (int z = Math.min(i(a[3]), i(a[3 + n])); z <= Math.max(i(a[3]), i(a[3 + n])); z++)
                                level.setBlock(new BlockPos(x, y, z), block);
                }
                case "join" -> {
                    ServerPlayer player = new ServerPlayer(level, a[1]);
                    player.m_7678_(d(a[2]), d(a[3]), d(a[4]), 0, 0);
                    level.addPlayer(player);
                }
                case "tp" -> {
                    ServerPlayer p = player(a[1]);
                    p.m_7678_(d(a[2]), d(a[3]), d(a[4]), a.length > 5 ? (float) d(a[5]) : p.yaw, a.length > 6 ? (float) d(a[6]) : p.pitch);
                }
                // Only survival, creative and spectator are accepted; Minecraft also has
                // adventure.
                case "gamemode" -> player(a[2]).gameMode = known(List.of("survival", "creative", "spectator").contains(a[1]) ? a[1] : null);
                // Only day and night are known; Minecraft also takes noon, midnight and plain tick
                // counts.
                case "time" -> level.dayTime = a[1].equals("set") && a[2].equals("day") ? 1000 : known(a[1].equals("set") && a[2].equals("night") ? 13000 : null);
                case "difficulty" -> level.difficulty = Difficulty.valueOf(a[1].toUpperCase(Locale.ROOT));
                case "summon" -> {
                    Entity entity = known(ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation(a[1]))).m_20615_(level);
                    entity.m_7678_(d(a[2]), d(a[3]), d(a[4]), 0, 0);
                    level.m_7967_(entity);
                }
                case "damage" -> ((LivingEntity) known(level.entity(a[1]))).hurt(new DamageSource(), (float) d(a[2]));
                case "sleep" -> {
                    PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(player(a[1]));
                    MinecraftForge.EVENT_BUS.post(event);
                    System.out.println("[sleep] " + a[1] + " " + (event.getResultStatus() == null ? "ok" : event.getResultStatus()));
                }
                case "tick" -> {
                    for (int t = i(a[1]); t > 0; t--) level.tick();
                }
                // Prints every entity with position, health and what is drawn, while Minecraft's
                // list names only online players.
                case "list" -> {
                    for (Entity e : level.m_8583_()) {
                        String drawn = e instanceof ServerPlayer p ? p.gameMode : EntityRenderer.draw(e);
                        System.out.printf(Locale.ROOT, "#%d %s %.1f %.1f %.1f health %.1f%s%n", e.id, e instanceof ServerPlayer p ? "player " + p.name : e.type,
                                e.x, e.y, e.z, ((LivingEntity) e).getHealth(), drawn == null ? "" : " " + drawn);
                    }
                }
                default -> known(null);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Unknown command or name: " + line.trim());
        }
    }

    private static <T> T known(T value) {
        if (value == null) throw new IllegalArgumentException();
        return value;
    }

    private ServerPlayer player(String name) {
        return known(level.m_6907_().stream().filter(p -> p.name.equals(name)).findFirst().orElse(null));
    }

    private static int i(String s) { return Integer.parseInt(s); }
    private static double d(String s) { return Double.parseDouble(s); }
}
