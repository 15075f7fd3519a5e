// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final float hardness;
    public final BlockState state = new BlockState(this);

    public Block(String name, float hardness) {
        this.name = name;
        this.hardness = hardness;
    }
}
