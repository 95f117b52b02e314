/*
 * Mod entry point: the loader hands its mod event bus to the constructor, which attaches the
 * entity, item and creative tab deferred registers so their entries get registered.
 */
package net.mcreator.worker;

import net.mcreator.worker.init.WorkerModEntities;
import net.mcreator.worker.init.WorkerModItems;
import net.mcreator.worker.init.WorkerModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("worker")
public class WorkerMod {
	public WorkerMod(IEventBus modEventBus) {
		WorkerModEntities.REGISTRY.register(modEventBus);
		WorkerModItems.REGISTRY.register(modEventBus);
		WorkerModTabs.REGISTRY.register(modEventBus);
	}
}
