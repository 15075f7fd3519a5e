// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {
    }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return navigation; }
    protected SoundEvent m_7515_() { return null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Here the ambient sound plays on every 80th tick; Minecraft plays it at random, with
        // rising odds.
        if (tickCount % 80 == 0 && m_7515_() != null) m_5496_(m_7515_(), 1, 1);
        f_21345_.tick();
        navigation.tick();
    }
}
