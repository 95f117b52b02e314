// Stand-in for Minecraft's ParticleTypes: a particle is named by its id.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final String PORTAL = "portal", SOUL_FIRE_FLAME = "soul_fire_flame";
}
