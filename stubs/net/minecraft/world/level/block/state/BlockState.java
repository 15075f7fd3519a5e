// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == Blocks.AIR; }
    public VoxelShape m_60812_(Level level, BlockPos pos) { return m_60795_() ? VoxelShape.EMPTY : VoxelShape.BLOCK; }
    public float m_60800_(Level level, BlockPos pos) { return block.hardness; }
    /**
     * Every non-air block is sturdy on all faces here, while Minecraft tests the block's shape.
     */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) { return !m_60795_(); }
}
