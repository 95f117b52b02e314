// Stand-in for Minecraft's ModelPart: bare.
package net.minecraft.client.model.geom;

public class ModelPart {
}
