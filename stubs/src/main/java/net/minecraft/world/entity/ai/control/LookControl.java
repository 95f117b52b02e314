// Stand-in for Minecraft's LookControl: nothing here shows where a mob looks, so a look is taken and dropped.
package net.minecraft.world.entity.ai.control;

public class LookControl {
	public void setLookAt(double x, double y, double z) {
	}
}
