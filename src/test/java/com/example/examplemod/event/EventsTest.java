/*
 * Tests the mod's level events: one mob spawning near a player at night in the overworld, the
 * cases where none spawns, and sleep being refused while a mob is in the level. Counts come from
 * the level's entities; the nether case builds its own level and ticks it directly.
 */
package com.example.examplemod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.ConsoleTest;
import com.example.examplemod.entity.CantSleepEntity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class EventsTest extends ConsoleTest {
    private static long mobs(ServerLevel level) {
        long count = 0;
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof CantSleepEntity) count++;
        }
        return count;
    }

    @Test
    void oneSpawnsOnTheSurfaceNearAPlayerAtNight() {
        run("join Steve 0.5 0 0.5", "time set night", "tick 200");
        assertEquals(1, mobs(console.level));
        double distance = Math.sqrt(mob().m_20280_(steve()));
        assertTrue(distance > 23 && distance < 41, "distance " + distance);
        assertEquals(0.0, mob().y);
    }

    @Test
    void nothingSpawnsByDayInPeacefulElsewhereOrBesideAnother() {
        // The first 200 ticks, before night is set, must spawn nothing, then 200 peaceful night
        // ticks; after that, a mob 60 blocks off must keep a second from spawning.
        run("join Steve 0.5 0 0.5", "tick 200", "difficulty peaceful", "time set night", "tick 200");
        assertEquals(0, mobs(console.level));
        run("difficulty normal", "summon cantsleep:cant_sleep 60.5 0 0.5", "tick 200");
        assertEquals(1, mobs(console.level));

        // A separate nether level, set to 13000 as time set night does, must get no spawn.
        ServerLevel nether = new ServerLevel(new ResourceKey<>(new ResourceLocation("the_nether")));
        nether.addPlayer(new ServerPlayer(nether, "Alex"));
        nether.dayTime = 13000;
        for (int tick = 0; tick < 200; tick++) nether.tick();
        assertEquals(0, mobs(nether));
    }

    @Test
    void sleepIsRefusedAndTheMobTriggeredWhileOneIsInTheLevel() {
        // The first sleep comes before any mob exists, and Main prints ok when no result status is
        // set; once a mob is in, even 60 blocks off, sleep is refused as NOT_SAFE and the mob
        // targets Steve.
        String slept = run("join Steve 0.5 0 0.5", "time set night", "sleep Steve", "summon cantsleep:cant_sleep 60.5 0 0.5", "sleep Steve");
        assertTrue(slept.contains("[sleep] Steve ok"), slept);
        assertTrue(slept.contains("[sleep] Steve NOT_SAFE"), slept);
        assertTrue(mob().isTriggered());
        assertEquals(steve(), mob().m_5448_());
    }
}
