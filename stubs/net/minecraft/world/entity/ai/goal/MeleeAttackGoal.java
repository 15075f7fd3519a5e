// Stand-in for Minecraft's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private final Mob mob;
    private final double speed;
    private int cooldown;

    /**
     * followEvenIfNotSeen is ignored here, unlike Minecraft, which uses it when chasing a target.
     */
    public MeleeAttackGoal(Mob mob, double speed, boolean followEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void start() {
        mob.m_21573_().m_5624_(mob.m_5448_(), speed);
        cooldown = 0;
    }

    @Override
    public void tick() {
        LivingEntity target = mob.m_5448_();
        if (mob.m_21573_().m_26571_() && mob.m_142582_(target)) mob.m_21573_().m_5624_(target, speed);
        if (cooldown > 0) cooldown--;
        // Reach is a fixed 2 blocks here, not Minecraft's size-based reach.
        if (cooldown == 0 && mob.m_20270_(target) <= 2) {
            cooldown = 20;
            target.hurt(new DamageSource(), (float) mob.getAttributeValue(Attributes.f_22281_));
        }
    }

    @Override
    public void stop() {
        mob.m_21573_().m_26573_();
    }
}
