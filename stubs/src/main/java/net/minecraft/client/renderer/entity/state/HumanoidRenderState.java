// Stand-in for Minecraft's HumanoidRenderState: bare.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState {
}
