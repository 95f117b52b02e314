/*
 * Registers the client-side renderers for the miner and sander entity types. The subscriber is
 * limited to the client, so a dedicated server never loads these renderer classes.
 */
package net.mcreator.worker.init;

import net.mcreator.worker.client.renderer.MinerRenderer;
import net.mcreator.worker.client.renderer.SanderRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class WorkerModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each entity type is looked up through its deferred holder when the event fires, and the
		// renderer constructor is passed as a factory.
		event.registerEntityRenderer(WorkerModEntities.MINER.get(), MinerRenderer::new);
		event.registerEntityRenderer(WorkerModEntities.SANDER.get(), SanderRenderer::new);
	}
}
