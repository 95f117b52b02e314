// Stand-in for Minecraft's ResourceKey: an id, here without the registry it belongs to.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation location) {
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) { return new ResourceKey<>(location); }

	/**
	 * Prints only the location, unlike Minecraft, which also names the registry.
	 */
	@Override
	public String toString() { return location.toString(); }
}
