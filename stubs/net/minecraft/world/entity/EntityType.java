// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    public final float height;
    private final String name;

    private EntityType(EntityFactory<T> factory, float height, String name) {
        this.factory = factory;
        this.height = height;
        this.name = name;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return ForgeRegistries.ENTITY_TYPES.entrySet().stream().filter(e -> e.getValue() == this)
                .map(e -> e.getKey().toString()).findFirst().orElse(name);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is ignored here; Minecraft keeps it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /**
         * Width is dropped here; only the height is kept.
         */
        public Builder<T> m_20699_(float width, float height) {
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, height, name);
        }
    }
}
