/*
 * Declares four sound events in the "cantsleep" namespace through a Forge deferred register. The
 * register(IEventBus) method must be called with the mod event bus during setup. Only after the
 * registry event fires do the RegistryObject fields resolve to real SoundEvents.
 */
package com.example.examplemod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
            ForgeRegistries.SOUND_EVENTS, "cantsleep");

    /**
     * The register name matches the ResourceLocation path, so the id here is cantsleep:scream. The
     * supplier runs only when the registry event fires, not at class load.
     */
    public static final RegistryObject<SoundEvent> SCREAM = SOUND_EVENTS.register("scream",
            () -> SoundEvent.m_262824_(new ResourceLocation("cantsleep", "scream")));

    public static final RegistryObject<SoundEvent> AMBIENT = SOUND_EVENTS.register("ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("cantsleep", "ambient")));

    public static final RegistryObject<SoundEvent> HURT = SOUND_EVENTS.register("hurt",
            () -> SoundEvent.m_262824_(new ResourceLocation("cantsleep", "hurt")));

    public static final RegistryObject<SoundEvent> DEATH = SOUND_EVENTS.register("death",
            () -> SoundEvent.m_262824_(new ResourceLocation("cantsleep", "death")));

    /**
     * Without this call, the entries are never created and the holders stay empty.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
