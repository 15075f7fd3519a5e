// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

    static {
        AttributeSupplier.DEFAULTS.put(TYPE, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22265_());
    }

    public final String name;
    /**
     * Game mode is a plain string here; Minecraft uses its GameType enum.
     */
    public String gameMode = "survival";

    protected Player(Level level, String name) {
        super(TYPE, level);
        this.name = name;
    }

    public boolean m_7500_() { return gameMode.equals("creative"); }
    @Override
    public boolean m_5833_() { return gameMode.equals("spectator"); }
    @Override
    protected double eyeHeight() { return 1.62; }

    public enum BedSleepingProblem { NOT_SAFE }
}
