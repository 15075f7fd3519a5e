// Stand-in for Minecraft's DamageSource: what hurt an entity, or null for a command.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity attacker) {
}
