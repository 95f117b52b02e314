/*
 * Checks that a client load starts WorkerMod and puts its content in the game: registry ids in
 * order, creative tab contents, what each spawn egg creates and each renderer's texture, with a
 * server load checked last.
 */
package net.mcreator.worker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.worker.entity.MinerEntity;
import net.mcreator.worker.entity.SanderEntity;
import net.mcreator.worker.init.WorkerModEntities;
import net.mcreator.worker.init.WorkerModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

class WorkerModLoadingTest {
	@Test
	void theLoaderStartsTheModAndTheGameHoldsItsContent() throws Exception {
		ModLoader client = new ModLoader(Dist.CLIENT);
		assertInstanceOf(WorkerMod.class, client.mod);
		// Entity ids, then the eggs, then the contracts; the list compares in order, so
		// registration order is part of the test.
		assertEquals(List.of("worker:miner", "worker:sander", "worker:miner_spawn_egg", "worker:sander_spawn_egg", "worker:contractsander", "worker:contractminer"),
				client.registered.keySet().stream().map(ResourceLocation::toString).toList());
		assertEquals(List.of(WorkerModItems.MINER_SPAWN_EGG.get(), WorkerModItems.SANDER_SPAWN_EGG.get()), client.tabs.get(CreativeModeTabs.SPAWN_EGGS));
		assertEquals(List.of(WorkerModItems.CONTRACTSANDER.get(), WorkerModItems.CONTRACTMINER.get()), client.tabs.get(CreativeModeTabs.FUNCTIONAL_BLOCKS));
		// Listed, but the mod adds nothing to tools and utilities.
		assertEquals(List.of(), client.tabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES));

		Level level = new ServerLevel();
		MinerEntity miner = (MinerEntity) ((SpawnEggItem) WorkerModItems.MINER_SPAWN_EGG.get()).getType().create(level);
		SanderEntity sander = (SanderEntity) ((SpawnEggItem) WorkerModItems.SANDER_SPAWN_EGG.get()).getType().create(level);
		// 10 health comes from MinerEntity.createAttributes, which the Sander shares.
		assertEquals(10.0f, miner.getHealth());
		assertEquals(Items.IRON_PICKAXE, miner.getItemInHand(InteractionHand.MAIN_HAND).getItem());
		assertEquals(Items.IRON_SHOVEL, sander.getItemInHand(InteractionHand.MAIN_HAND).getItem());
		// Exactly two entries, one per entity type, each the fixed path its renderer returns.
		assertEquals(Map.of(WorkerModEntities.MINER.get(), ResourceLocation.parse("worker:textures/entities/miner.png"),
				WorkerModEntities.SANDER.get(), ResourceLocation.parse("worker:textures/entities/sander.png")), client.textures);

		// The renderers subscribe on the client only; a server load has none.
		assertTrue(new ModLoader(Dist.DEDICATED_SERVER).renderers.isEmpty());
	}
}
