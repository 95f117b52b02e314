// Stand-in for NeoForge's RegisterEvent: posted once for each registry; collects what is registered, by id.
package net.neoforged.neoforge.registries;

import java.util.Map;

import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
	private final ResourceKey<?> registryKey;
	private final Map<ResourceLocation, Object> registered;

	public RegisterEvent(ResourceKey<?> registryKey, Map<ResourceLocation, Object> registered) {
		this.registryKey = registryKey;
		this.registered = registered;
	}

	public ResourceKey<?> getRegistryKey() { return registryKey; }

	/**
	 * Ids share one map across registries here; NeoForge keeps each registry's ids apart.
	 */
	public void register(ResourceLocation id, Object value) { registered.put(id, value); }
}
