// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.*;

public class BuiltInRegistries {
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();

	static {
		// Only these four sounds are registered, unlike Minecraft's full sound registry.
		for (SoundEvent sound : new SoundEvent[] {SoundEvents.ENDERMAN_TELEPORT, SoundEvents.ANVIL_LAND, SoundEvents.GENERIC_HURT, SoundEvents.GENERIC_DEATH}) {
			SOUND_EVENT.put(sound.location(), sound);
		}
	}
}
