/*
 * Places the mod's items into vanilla creative tabs as each tab's contents are built. The two
 * spawn eggs go into the spawn-egg tab and the two contracts into functional blocks. It also
 * declares a deferred register for creative tabs in the mod's namespace.
 */
package net.mcreator.worker.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class WorkerModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "worker");
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once per tab, so the key decides which group applies, and every other
		// tab gets nothing.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept(WorkerModItems.MINER_SPAWN_EGG.get());
			tabData.accept(WorkerModItems.SANDER_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			tabData.accept(WorkerModItems.CONTRACTSANDER.get());
			tabData.accept(WorkerModItems.CONTRACTMINER.get());
		}
	}
}
