// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.Map;

public class Blocks {
    public static final Block AIR = new Block("air", 0), STONE = new Block("stone", 1.5F),
            GLASS = new AbstractGlassBlock("glass", 0.3F), BEDROCK = new Block("bedrock", -1);
    public static final Map<String, Block> BY_NAME = Map.of("air", AIR, "stone", STONE, "glass", GLASS, "bedrock", BEDROCK);
}
