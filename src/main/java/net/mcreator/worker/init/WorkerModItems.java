/*
 * Declares the mod's items in a deferred register under the "worker" namespace. These are two
 * spawn eggs tied to the miner and sander entity types, and two contract items. Each static field
 * holds a deferred handle whose item is built only when the register fires.
 */
package net.mcreator.worker.init;

import java.util.function.Function;

import net.mcreator.worker.item.ContractminerItem;
import net.mcreator.worker.item.ContractsanderItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class WorkerModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("worker");
	/**
	 * The lambda reads the entity type only when the item is built, so the egg is bound to the
	 * already registered miner type.
	 */
	public static final DeferredItem<Item> MINER_SPAWN_EGG = register("miner_spawn_egg", properties -> new SpawnEggItem(WorkerModEntities.MINER.get(), properties));
	public static final DeferredItem<Item> SANDER_SPAWN_EGG = register("sander_spawn_egg", properties -> new SpawnEggItem(WorkerModEntities.SANDER.get(), properties));
	public static final DeferredItem<Item> CONTRACTSANDER = register("contractsander", ContractsanderItem::new);
	public static final DeferredItem<Item> CONTRACTMINER = register("contractminer", ContractminerItem::new);

	/**
	 * Every item starts from a fresh default Item.Properties, which registerItem passes to the
	 * factory when the item is built.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, new Item.Properties());
	}
}
