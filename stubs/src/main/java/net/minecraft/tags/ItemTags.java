// Stand-in for Minecraft's ItemTags: a tag is named by its id.
package net.minecraft.tags;

public class ItemTags {
	public static final String PICKAXES = "pickaxes", SHOVELS = "shovels";
}
