/*
 * Registers the attribute set for the CANT_SLEEP entity type on the mod event bus. The set starts
 * from the zombie builder returned by Zombie.m_34328_, gets four attributes fixed with m_22268_,
 * and is then built with m_22265_.
 */
package com.example.examplemod.event;

import com.example.examplemod.entity.ModEntities;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cantsleep", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CANT_SLEEP.get(),
                Zombie.m_34328_()
                        .m_22268_(Attributes.f_22276_, 50.0)
                        .m_22268_(Attributes.f_22281_, 10.0)
                        .m_22268_(Attributes.f_22279_, 0.35)
                        .m_22268_(Attributes.f_22277_, 64.0)
                        .m_22265_());
    }
}
