// Stand-in for Minecraft's Block: its hardness and the tag of the tool that mines it fast.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final String name, tool;
	public final float hardness;
	private final BlockState defaultState = new BlockState(this);

	public Block(String name, float hardness, String tool) {
		this.name = name;
		this.hardness = hardness;
		this.tool = tool;
	}

	public BlockState defaultBlockState() { return defaultState; }

	@Override
	public String toString() { return name; }
}
