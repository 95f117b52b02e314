// Stand-in for Minecraft's HumanoidMobRenderer: bare.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public abstract class HumanoidMobRenderer<T extends net.minecraft.world.entity.Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>> extends EntityRenderer<T, S> {
	/**
	 * Context, model and shadow radius are dropped; Minecraft's renderer keeps the model and
	 * shadow size.
	 */
	protected HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
	}
}
