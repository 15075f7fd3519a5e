// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 spot;
    private Entity entity;
    private double speed;
    private boolean blocked;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return walk(new Vec3(x, y, z), null, speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        return walk(entity.position(), entity, speed);
    }

    private boolean walk(Vec3 to, Entity entity, double speed) {
        if (to.m_82546_(mob.position()).length() > mob.getAttributeValue(Attributes.f_22277_)) return false;
        this.spot = to;
        this.entity = entity;
        this.speed = speed;
        blocked = false;
        return true;
    }

    public void m_26573_() {
        spot = null;
        entity = null;
    }

    private Vec3 goal() {
        return entity != null ? entity.position() : spot;
    }

    public boolean m_26571_() {
        return spot == null || blocked || goal().m_82546_(mob.position()).length() <= (entity != null ? 1 : 0.5);
    }

    /**
     * Moves the mob straight at its target each tick, by speed times its movement attribute,
     * stepping up one block or giving up as blocked; Minecraft instead follows a path found by a
     * search.
     */
    public void tick() {
        if (m_26571_()) return;
        Vec3 goal = goal(), way = new Vec3(goal.f_82479_ - mob.x, 0, goal.f_82481_ - mob.z);
        double step = Math.min(way.length(), mob.getAttributeValue(Attributes.f_22279_) * speed);
        Vec3 direction = way.m_82541_();
        double x = mob.x + direction.f_82479_ * step, y = Math.floor(mob.y), z = mob.z + direction.f_82481_ * step;
        Level level = mob.m_9236_();
        BlockPos cell = BlockPos.containing(x, y, z);
        if (!level.isFree(cell) || !level.isFree(cell.m_7494_())) {
            if (!level.isFree(cell.m_7494_()) || !level.isFree(cell.m_7494_().m_7494_())) {
                blocked = true;
                return;
            }
            y++;
        }
        while (y > -64 && level.isFree(BlockPos.containing(x, y - 1, z))) y--;
        mob.x = x;
        mob.y = y;
        mob.z = z;
    }
}
