// Stand-in for Minecraft's AbstractGlassBlock.
package net.minecraft.world.level.block;

public class AbstractGlassBlock extends Block {
    public AbstractGlassBlock(String name, float hardness) {
        super(name, hardness);
    }
}
