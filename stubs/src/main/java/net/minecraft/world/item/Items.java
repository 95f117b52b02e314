// Stand-in for Minecraft's Items: the two iron tools the workers hold.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

public class Items {
	public static final Item IRON_PICKAXE = new Item("iron_pickaxe", 250, ItemTags.PICKAXES, 6.0f), IRON_SHOVEL = new Item("iron_shovel", 250, ItemTags.SHOVELS, 6.0f);
}
