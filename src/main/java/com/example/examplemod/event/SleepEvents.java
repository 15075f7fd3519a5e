/*
 * Blocks sleeping while any CantSleepEntity is loaded in the sleeping player's server level. Each
 * such entity found in m_8583_ has trigger called with that player, and if at least one exists the
 * bed attempt gets NOT_SAFE as its result.
 */
package com.example.examplemod.event;

import com.example.examplemod.entity.CantSleepEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cantsleep", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SleepEvents {

    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        // Only ServerPlayer instances reach the scan.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // The loop does not stop at the first match, so every loaded instance is triggered, and
        // the result is set once after the loop.
        boolean foundCantSleep = false;
        for (Entity entity : player.m_284548_().m_8583_()) {
            if (entity instanceof CantSleepEntity cantSleep) {
                foundCantSleep = true;
                cantSleep.trigger(player);
            }
        }

        if (foundCantSleep) {
            event.setResult(Player.BedSleepingProblem.NOT_SAFE);
        }
    }
}
