// Stand-in for Minecraft's CreativeModeTabs: the keys of the vanilla tabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.*;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = create("functional_blocks"), TOOLS_AND_UTILITIES = create("tools_and_utilities"),
			SPAWN_EGGS = create("spawn_eggs");

	/**
	 * Only three tabs, unlike Minecraft's full set.
	 */
	public static List<ResourceKey<CreativeModeTab>> allTabs() { return List.of(FUNCTIONAL_BLOCKS, TOOLS_AND_UTILITIES, SPAWN_EGGS); }

	private static ResourceKey<CreativeModeTab> create(String name) { return new ResourceKey<>(ResourceLocation.parse(name)); }
}
