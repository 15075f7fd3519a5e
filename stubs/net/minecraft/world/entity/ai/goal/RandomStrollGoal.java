// Stand-in for Minecraft's RandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.levelgen.Heightmap;

public class RandomStrollGoal extends Goal {
    private final Mob mob;
    private final double speed;
    private final int interval;
    private BlockPos spot;

    public RandomStrollGoal(Mob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
    }

    @Override
    public boolean m_8036_() {
        RandomSource random = mob.m_9236_().f_46441_;
        if (random.m_188503_(interval) != 0) return false;
        BlockPos at = mob.m_20183_();
        // Picks the surface column within 10 blocks on x and z, unlike Minecraft, which picks a
        // weighted land position.
        spot = mob.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos(at.x() + random.m_188503_(21) - 10, 0, at.z() + random.m_188503_(21) - 10));
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_();
    }

    @Override
    public void start() {
        mob.m_21573_().m_26519_(spot.x() + 0.5, spot.y(), spot.z() + 0.5, speed);
    }
}
