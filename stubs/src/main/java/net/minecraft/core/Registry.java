// Stand-in for Minecraft's Registry: values by id.
package net.minecraft.core;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

/**
 * Any put is accepted, unlike Minecraft's registries, which freeze after startup.
 */
public class Registry<T> extends HashMap<ResourceLocation, T> {
	public T getValue(ResourceLocation id) { return get(id); }
}
