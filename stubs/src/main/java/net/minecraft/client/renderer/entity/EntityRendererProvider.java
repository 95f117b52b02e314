// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
	EntityRenderer<T, ?> create(Context context);

	class Context {
		/**
		 * Returns an empty part for any layer, whereas Minecraft bakes the model registered for
		 * that layer.
		 */
		public ModelPart bakeLayer(String layer) { return new ModelPart(); }
	}
}
