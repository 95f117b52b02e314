/*
 * Client renderer for the Miner: it draws a humanoid model baked from the player layer with a 0.5
 * shadow radius, starts each frame from a fresh plain HumanoidRenderState and always answers one
 * texture.
 */
package net.mcreator.worker.client.renderer;

import net.mcreator.worker.entity.MinerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;

public class MinerRenderer extends HumanoidMobRenderer<MinerEntity, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
	public MinerRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public HumanoidRenderState createRenderState() {
		return new HumanoidRenderState();
	}

	@Override
	public ResourceLocation getTextureLocation(HumanoidRenderState state) {
		// The same for every state, so all Miners look alike; the worker namespace puts the image
		// among the mod's own assets.
		return ResourceLocation.parse("worker:textures/entities/miner.png");
	}
}
