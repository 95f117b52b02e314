// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import static net.minecraft.tags.ItemTags.*;

public class Blocks {
	public static final Block AIR = new Block("air", 0.0f, null), STONE = new Block("stone", 1.5f, PICKAXES),
			COAL_ORE = new Block("coal_ore", 3.0f, PICKAXES), COPPER_ORE = new Block("copper_ore", 3.0f, PICKAXES), IRON_ORE = new Block("iron_ore", 3.0f, PICKAXES),
			SAND = new Block("sand", 0.5f, SHOVELS), RED_SAND = new Block("red_sand", 0.5f, SHOVELS), DIRT = new Block("dirt", 0.5f, SHOVELS),
			COARSE_DIRT = new Block("coarse_dirt", 0.5f, SHOVELS), GRAVEL = new Block("gravel", 0.6f, SHOVELS), GRASS_BLOCK = new Block("grass_block", 0.6f, SHOVELS),
			CLAY = new Block("clay", 0.6f, SHOVELS), WATER = new LiquidBlock("water"), LAVA = new LiquidBlock("lava");
}
