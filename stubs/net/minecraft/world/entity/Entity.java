// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    public final int id = nextId++;
    public final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public double x, y, z;
    public float yaw, pitch;
    public int tickCount;
    private Vec3 motion = new Vec3(0, 0, 0);

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    public void m_8119_() {
        tickCount++;
    }

    public Level m_9236_() { return level; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public Vec3 position() { return new Vec3(x, y, z); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public double m_20275_(double x, double y, double z) { Vec3 way = new Vec3(x, y, z).m_82546_(position()); return way.m_82526_(way); }
    public Vec3 m_146892_() { return new Vec3(x, y + eyeHeight(), z); }
    protected double eyeHeight() { return 0.85 * type.height; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Always true for plain entities here; Minecraft's returns false once the entity is removed.
     */
    public boolean m_6084_() { return true; }
    public boolean m_5833_() { return false; }

    public Vec3 m_20252_(float partialTicks) {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vec3(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Volume and pitch are ignored here; Minecraft passes them on and skips silent entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.playSound(this, sound);
    }

    /**
     * Empty here; Minecraft plays the step sound of the block walked on.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }
}
