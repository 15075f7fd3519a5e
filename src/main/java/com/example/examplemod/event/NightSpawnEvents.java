/*
 * Spawns at most one CantSleepEntity near a random player during level ticks. After the END phase,
 * server level, Level.f_46428_ dimension and non-peaceful difficulty checks, a counter gates the
 * rest to once every 200 passing ticks. Each check then needs m_46462_ to hold, no CantSleepEntity
 * in m_8583_, and at least one player. spawnNearPlayer picks a surface spot and may give up
 * silently.
 */
package com.example.examplemod.event;

import com.example.examplemod.entity.CantSleepEntity;
import com.example.examplemod.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cantsleep", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NightSpawnEvents {
    private static final int CHECK_INTERVAL = 200;
    /**
     * Shared by all levels, but it only advances on ticks that have passed the phase, server,
     * dimension and difficulty checks.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase counts, so the counter moves at most once per tick of this level.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!(event.level instanceof ServerLevel level)) {
            return;
        }

        if (level.m_46472_() != Level.f_46428_) {
            return;
        }

        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return;
        }

        tickCounter++;
        if (tickCounter < CHECK_INTERVAL) {
            return;
        }
        // The reset happens before the m_46462_ test, so a failed check still waits another 200
        // ticks, about ten seconds at twenty ticks per second.
        tickCounter = 0;

        if (!level.m_46462_()) {
            return;
        }

        // Only one at a time
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof CantSleepEntity) {
                return;
            }
        }

        if (level.m_6907_().isEmpty()) {
            return;
        }

        if (level.f_46441_.m_188501_() > 1.0f) {
            return;
        }

        // The player is picked with an index drawn from the level's random generator, bounded by
        // the player count, which the check above keeps above zero.
        ServerPlayer player = level.m_6907_().get(level.f_46441_.m_188503_(level.m_6907_().size()));
        spawnNearPlayer(level, player);
    }

    // Spawns on the surface 24 to 40 blocks away from the player in a random direction
    private static void spawnNearPlayer(ServerLevel level, ServerPlayer player) {
        // Example: random values 0.5 and 0.25 give distance 32 and angle π/2, so x stays at the
        // player's floored x and z moves 32 ahead.
        double distance = 24.0D + level.f_46441_.m_188500_() * 16.0D;
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;

        int x = (int) Math.floor(player.m_20185_() + Math.cos(angle) * distance);
        int z = (int) Math.floor(player.m_20189_() + Math.sin(angle) * distance);
        // The y of 0 is only a placeholder; the height lookup replaces it for that column.
        BlockPos spawnPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));

        // A failed spot is not retried; the next try comes at the next 200-tick check.
        if (!level.m_8055_(spawnPos).m_60795_()) {
            return;
        }

        CantSleepEntity cantSleep = ModEntities.CANT_SLEEP.get().m_20615_(level);
        if (cantSleep == null) {
            return;
        }

        // Centred on the block with +0.5 on the two horizontal coordinates and given a random yaw
        // between 0 and 360.
        cantSleep.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);

        // When m_45786_ fails, the created entity is dropped without being added to the level.
        if (!level.m_45786_(cantSleep)) {
            return;
        }

        level.m_7967_(cantSleep);
    }
}
