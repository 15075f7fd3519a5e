// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.DEFAULTS.get(type);
        if (attributes == null) throw new IllegalStateException("No attributes for " + type);
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(String attribute) { return attributes.value(attribute); }
    public float getHealth() { return health; }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    /**
     * Each hit lands in full here; Minecraft applies armor and a short invulnerability after each
     * hit.
     */
    public void hurt(DamageSource source, float amount) {
        if (!m_6084_()) return;
        health = Math.max(0, health - amount);
        System.out.printf(Locale.ROOT, "[hurt] #%d %.1f -> %.1f%n", id, amount, health);
        SoundEvent hurtSound = m_7975_(source);
        if (hurtSound != null) m_5496_(hurtSound, 1, 1);
        if (m_6084_()) return;
        if (m_5592_() != null) m_5496_(m_5592_(), 1, 1);
        System.out.println("[death] #" + id);
    }

    /**
     * Steps every 0.05 blocks here; Minecraft clips one ray and fails past 128 blocks.
     */
    public boolean m_142582_(Entity other) {
        Vec3 from = m_146892_(), way = other.m_146892_().m_82546_(from);
        for (double t = 0; t < 1; t += 0.05 / Math.max(way.length(), 0.05)) {
            BlockPos pos = BlockPos.containing(from.f_82479_ + way.f_82479_ * t, from.f_82480_ + way.f_82480_ * t, from.f_82481_ + way.f_82481_ * t);
            if (!m_9236_().isFree(pos)) return false;
        }
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
}
