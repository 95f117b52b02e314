// Stand-in for NeoForge's DeferredHolder: the value a DeferredRegister builds, once it is built.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> {
	final ResourceLocation id;
	T value;

	DeferredHolder(ResourceLocation id) { this.id = id; }

	public T get() {
		if (value == null) throw new IllegalStateException("Registry object not present: " + id);
		return value;
	}
}
