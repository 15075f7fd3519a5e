// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
    public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
    private final Map<String, Double> values;

    private AttributeSupplier(Map<String, Double> values) {
        this.values = values;
    }

    /**
     * A missing attribute fails with NullPointerException here, where Minecraft throws
     * IllegalArgumentException.
     */
    public double value(String attribute) {
        return values.get(attribute);
    }

    public static class Builder {
        private final Map<String, Double> values = new HashMap<>();

        public Builder m_22268_(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(values);
        }
    }
}
