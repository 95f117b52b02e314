// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent ENDERMAN_TELEPORT = create("entity.enderman.teleport"), ANVIL_LAND = create("block.anvil.land"),
			GENERIC_HURT = create("entity.generic.hurt"), GENERIC_DEATH = create("entity.generic.death");

	/**
	 * Builds the event without registering it, unlike the game, which registers each one.
	 */
	private static SoundEvent create(String id) { return new SoundEvent(ResourceLocation.parse(id)); }
}
