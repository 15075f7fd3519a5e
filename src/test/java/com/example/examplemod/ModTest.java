/*
 * Checks the mod through the console: that the entity type and four sounds are registered and a
 * summoned mob gets its attribute values, that the renderer draws the right model, texture and
 * animation as the mob goes from idle to enraged to running, and that every registered sound
 * resolves to its files.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.entity.CantSleepEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModTest extends ConsoleTest {
    @Test
    void loadsTypeSoundsAndAttributes() {
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("cantsleep:cant_sleep")));
        for (String sound : new String[] { "scream", "ambient", "hurt", "death" }) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("cantsleep", sound)));
        }
        run("summon cantsleep:cant_sleep 30.5 0 0.5");
        CantSleepEntity mob = mob();
        assertEquals(50.0, mob.getHealth());
        assertEquals(10.0, mob.getAttributeValue(Attributes.f_22281_));
        assertEquals(0.35, mob.getAttributeValue(Attributes.f_22279_));
        assertEquals(64.0, mob.getAttributeValue(Attributes.f_22277_));
    }

    @Test
    void rendererDrawsResourcesAndAnimationFollowsState() {
        // The four lists fall after 0, 1, 23 and 24 ticks: idle before Steve, 8 blocks away, is
        // noticed, enraged once he is, still enraged through the still wind-up, then running.
        String drawn = run("join Steve 0.5 0 0.5", "summon cantsleep:cant_sleep 8.5 0 0.5", "list", "tick 1", "list", "tick 22", "list", "tick 1", "list");
        String resources = "model cantsleep:geo/cant_sleep.geo.json texture cantsleep:textures/entity/cant_sleep.png animation ";
        assertTrue(drawn.matches("(?s).*" + resources + "Idle shadow 0\\.35.*" + resources + "Enrage shadow.*" + resources
                + "Enrage shadow.*" + resources + "EnrageRun shadow.*"), drawn);
        assertFalse(drawn.contains("[missing"), drawn);
    }

    @Test
    void everySoundHasItsEntryAndFile() {
        run("summon cantsleep:cant_sleep 30.5 0 0.5");
        String played = printed(() -> ForgeRegistries.SOUND_EVENTS.values().forEach(sound -> mob().m_5496_(sound, 1, 1)));
        // Splitting on the tag gives one more piece than there are tags, e.g. two sounds give
        // three pieces; 4 matches the four names checked in the first test.
        assertEquals(4, played.split("\\[sound]").length - 1, played);
        assertFalse(played.contains("[missing"), played);
    }
}
