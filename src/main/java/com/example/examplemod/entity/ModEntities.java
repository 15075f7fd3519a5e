/*
 * Registers the mod's single entity type through a Forge DeferredRegister under the cantsleep
 * namespace. The type is built by the supplier only when the registry is filled, and nothing is
 * registered until register attaches the deferred register to the mod event bus.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cantsleep");

    /**
     * CantSleepEntity::new creates each entity. The builder gets the MONSTER category, the
     * arguments 0.6F and 1.95F through m_20699_, and the cant_sleep id through m_20712_.
     */
    public static final RegistryObject<EntityType<CantSleepEntity>> CANT_SLEEP = ENTITY_TYPES.register(
            "cant_sleep",
            () -> EntityType.Builder.m_20704_(CantSleepEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_("cant_sleep")
    );

    /**
     * Must be given the mod event bus during mod setup, or CANT_SLEEP never gets a value.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
    }
}
