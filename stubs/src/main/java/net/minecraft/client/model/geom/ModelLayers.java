// Stand-in for Minecraft's ModelLayers: a layer is named by its id.
package net.minecraft.client.model.geom;

public class ModelLayers {
	/**
	 * A String here; in Minecraft it is a ModelLayerLocation.
	 */
	public static final String PLAYER = "minecraft:player#main";
}
