// Stand-in for Minecraft's HumanoidModel: bare.
package net.minecraft.client.model;

public class HumanoidModel<S extends net.minecraft.client.renderer.entity.state.HumanoidRenderState> {
	/**
	 * The root is ignored, unlike Minecraft's HumanoidModel, which takes its head, body and limbs
	 * from it.
	 */
	public HumanoidModel(net.minecraft.client.model.geom.ModelPart root) {
	}
}
