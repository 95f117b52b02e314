/*
 * Declares the Miner and Sander entity types in a deferred register under the worker namespace and
 * answers two mod bus events: one supplies each type's attributes, the other lets the Miner set
 * its spawn placement. The holders resolve only after WorkerMod has attached REGISTRY and
 * registration has run, which is why get() is called only from the event handlers here.
 */
package net.mcreator.worker.init;

import net.mcreator.worker.entity.MinerEntity;
import net.mcreator.worker.entity.SanderEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class WorkerModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "worker");
	/**
	 * 0.6 by 1.8 blocks, the same hitbox as a player.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MinerEntity>> MINER = register("miner", EntityType.Builder.of(MinerEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<SanderEntity>> SANDER = register("sander", EntityType.Builder.of(SanderEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		// The builder is captured now and built only when the supplier runs at registration, keyed
		// worker:miner for the Miner and worker:sander for the Sander.
		return REGISTRY.register(name, () -> builder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("worker", name))));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(MINER.get(), MinerEntity.createAttributes().build());
		// The Sander gets its own attribute set, built from the Miner's builder.
		event.put(SANDER.get(), SanderEntity.createAttributes().build());
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// Only the Miner sets a spawn placement; the Sander has none here.
		MinerEntity.init(event);
	}
}
