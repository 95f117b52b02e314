package net.mcreator.worker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * The game's part: loads the mod through the stand-in loader as the client and prints what the game then holds.
 */
public class WorkerExample {
	public static void main(String[] args) throws Exception {
		ModLoader loader = new ModLoader(Dist.CLIENT);
		Map<Object, ResourceLocation> ids = new HashMap<>();
		loader.registered.forEach((id, object) -> ids.put(object, id));
		System.out.println("Loaded " + loader.mod.getClass().getSimpleName() + "; registered:");
		loader.registered.forEach((id, object) -> System.out.println("  " + id + " (" + object.getClass().getSimpleName() + ")"));
		loader.tabs.forEach((tab, items) -> System.out.println("Creative tab " + tab + ": " + items.stream().map(ids::get).toList()));
		Level level = new Level(false);
		for (Object object : loader.registered.values()) {
			if (object instanceof SpawnEggItem egg) {
				Mob mob = egg.getType().create(level);
				System.out.println("Entity " + egg.getType() + " from " + ids.get(egg) + ": max health " + mob.getHealth() + ", speed " + mob.getAttributeValue(Attributes.MOVEMENT_SPEED) + ", holding " + mob.getItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND));
			}
		}
		loader.textures.forEach((type, texture) -> System.out.println("Renderer for " + type + ": " + texture));
	}
}
