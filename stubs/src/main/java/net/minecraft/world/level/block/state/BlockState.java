// Stand-in for Minecraft's BlockState: a block in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
	public boolean isAir() { return getBlock == Blocks.AIR; }

	public boolean isSolid() { return !isAir() && !(getBlock instanceof LiquidBlock); }

	public float getDestroySpeed(LevelReader level, BlockPos pos) { return getBlock.hardness; }
}
