/*
 * Tests CantSleepEntity by ticking a console level: triggering on near or staring survival
 * players, a still wind-up before the chase, resetting when the target stops counting, breaking
 * through stone and glass, and BreakPathPlanner's choice of blocks to break. Each test gets a
 * fresh console and reads the printed [sound], [hurt] and [break] lines.
 */
package com.example.examplemod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.ConsoleTest;
import com.example.examplemod.entity.ai.BreakPathPlanner;

import java.util.List;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class CantSleepEntityTest extends ConsoleTest {
    @Test
    void nearPlayerTriggersHoldsStillThenChasesAndHits() {
        // With Steve 8 blocks away, the mob screams on the first tick, then stays at x 8.5 for the
        // next 22.
        String printed = run("join Steve 0.5 0 0.5", "summon cantsleep:cant_sleep 8.5 0 0.5", "tick 1", "tick 22");
        assertTrue(printed.contains("[sound] cantsleep:scream #" + mob().id), printed);
        assertEquals(8.5, mob().x);
        printed = run("tick 20");
        // Within 20 more ticks it covers over 6 blocks and lands a hit; a [hurt] line shows the
        // amount, then health after, so 10.0 -> 10.0 is a 10-point hit leaving 10.
        assertTrue(mob().x < 2.5, "x " + mob().x);
        assertTrue(printed.contains("[hurt] #" + steve().id + " 10.0 -> 10.0"), printed);
    }

    @Test
    void triggersOnlyOnASurvivalPlayerNearOrLookingStraightAtIt() {
        // Yaw 0 gives the view vector (0, 0, 1), so Steve looks away from the mob, which is 30
        // blocks out along x.
        run("join Steve 0.5 0 0.5", "summon cantsleep:cant_sleep 30.5 0 0.5", "tick 5");
        assertFalse(mob().isTriggered());
        // Yaw -90 gives (1, 0, 0), straight at the mob, but the glass at (15, 1, 0) is in the line
        // of sight.
        run("setblock 15 1 0 glass", "tp Steve 0.5 0 0.5 -90 0", "tick 5");
        assertFalse(mob().isTriggered());
        for (String mode : new String[] { "spectator", "creative" }) {
            run("setblock 15 1 0 air", "gamemode " + mode + " Steve", "tp Steve 28.5 0 0.5 -90 0", "tick 5");
            assertFalse(mob().isTriggered(), mode);
        }
        // A nearer creative player does not hide a survival player who looks at it.
        run("join Alex 0.5 0 0.5", "tp Alex 0.5 0 0.5 -90 0", "tick 1");
        assertTrue(mob().isTriggered());
    }

    @Test
    void resetsToIdleWhenTheTargetTurnsCreativeOrDies() {
        run("join Steve 0.5 0 0.5", "summon cantsleep:cant_sleep 8.5 0 0.5", "tick 1", "gamemode creative Steve", "tick 1");
        assertFalse(mob().isTriggered());
        run("gamemode survival Steve", "tick 1");
        assertTrue(mob().isTriggered());
        run("damage #" + steve().id + " 20", "tick 1");
        assertFalse(mob().isTriggered());
    }

    @Test
    void breaksIntoAStoneBoxAndReachesThePlayer() {
        // The fills leave a 3 by 3 by 2 room with one-block walls and a roof; exactly two stone
        // blocks, a doorway at x 2, must break.
        String printed = run("join Steve 0.5 0 0.5", "fill -2 0 -2 2 2 2 stone", "fill -1 0 -1 1 1 1 air",
                "summon cantsleep:cant_sleep 8.5 0 0.5", "tick 300");
        assertEquals("[break] stone 2 0 0\n[break] stone 2 1 0", printed.lines().filter(l -> l.startsWith("[break]")).reduce((a, b) -> a + "\n" + b).orElse(""));
        assertTrue(printed.contains("[hurt] #" + steve().id + " 10.0 -> 10.0"), printed);
    }

    @Test
    void glassBreaksAsAWholeAtMost32ATick() {
        run("join Steve 0.5 0 0.5", "fill -2 0 -2 2 2 2 glass", "fill -1 0 -1 1 1 1 air", "summon cantsleep:cant_sleep 8.5 0 0.5");
        long total = 0;
        for (int tick = 0; tick < 300; tick++) {
            long broken = run("tick 1").lines().filter(l -> l.startsWith("[break] glass")).count();
            assertTrue(broken <= 32, "broken " + broken);
            total += broken;
        }
        // The shell holds 5*3*5 - 3*2*3 = 75 - 18 = 57 glass blocks, so every one breaks, spread
        // over ticks of at most 32.
        assertEquals(57, total);
    }

    private BreakPathPlanner.BreakPlan plan(double mobX) {
        mob().m_7678_(mobX, 0, 0.5, 0, 0);
        return BreakPathPlanner.findBreakPlan(mob(), steve()).orElse(null);
    }

    @Test
    void plansTheFewestBreaksFromJustBeforeTheFirstBreakWithinReach() {
        run("join Steve 0.5 0 0.5", "summon cantsleep:cant_sleep 5.5 0 0.5");
        assertNull(plan(5.5));
        // A three-high wall with its lowest block missing at z = 4: one break there beats two on the straight line
        run("fill 2 0 -9 2 2 9 stone", "setblock 2 0 4 air");
        // The plan names the cell to stand in, one step east of the first break, and then the
        // blocks to break.
        assertEquals(new BreakPathPlanner.BreakPlan(new BlockPos(3, 0, 4), List.of(new BlockPos(2, 1, 4))), plan(5.5));

        run("fill 2 0 -9 2 2 9 air", "fill -2 0 -2 2 2 2 stone", "fill -1 0 -1 1 1 1 air");
        assertEquals(new BreakPathPlanner.BreakPlan(new BlockPos(3, 0, 0), List.of(new BlockPos(2, 0, 0), new BlockPos(2, 1, 0))), plan(3.5));
        assertNull(plan(41.5));

        // Bedrock also fills the ground under the box down to y -4, and this leaves no plan.
        run("fill -2 -4 -2 2 2 2 bedrock", "fill -1 0 -1 1 1 1 air");
        assertNull(plan(5.5));
    }
}
