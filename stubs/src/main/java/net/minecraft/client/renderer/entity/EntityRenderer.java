// Stand-in for Minecraft's EntityRenderer: bare; it names the state it draws from and its texture.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity, S> {
	public abstract S createRenderState();

	public abstract net.minecraft.resources.ResourceLocation getTextureLocation(S state);
}
