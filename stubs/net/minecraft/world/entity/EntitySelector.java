// Stand-in for Minecraft's EntitySelector.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
    /** Passes every entity but creative and spectator players. */
    public static final Predicate<Entity> f_20406_ = e -> !(e instanceof Player p && (p.m_7500_() || p.m_5833_()));
}
