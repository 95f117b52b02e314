/*
 * Builds the test worlds and a runnable demonstration: main loads the mod as the client, prints
 * the registered ids, creative tabs, spawn egg mobs and renderer textures, then runs a Miner and a
 * Sander in worlds built here and prints what they did. The world builders and the fill, count and
 * tick helpers are shared with the JUnit tests, which compare count's maps with expected ones.
 */
package net.mcreator.worker;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.mcreator.worker.entity.MinerEntity;
import net.mcreator.worker.entity.SanderEntity;
import net.mcreator.worker.init.WorkerModEntities;
import net.mcreator.worker.init.WorkerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * The game's part: loads the mod through the stand-in loader as the client, prints what the game then holds, and
 * puts the workers to work in worlds it builds.
 */
public class WorkerExample {
	public static void main(String[] args) throws Exception {
		// Client side, so the renderers load too and loader.textures has entries to print.
		ModLoader loader = new ModLoader(Dist.CLIENT);
		// The reverse of loader.registered, object to id, so tab contents print as ids.
		Map<Object, ResourceLocation> ids = new HashMap<>();
		loader.registered.forEach((id, object) -> ids.put(object, id));
		System.out.println("Loaded " + loader.mod.getClass().getSimpleName() + "; registered:");
		loader.registered.forEach((id, object) -> System.out.println("  " + id + " (" + object.getClass().getSimpleName() + ")"));
		loader.tabs.forEach((tab, items) -> System.out.println("Creative tab " + tab + ": " + items.stream().map(ids::get).toList()));
		for (Object object : loader.registered.values()) {
			if (object instanceof SpawnEggItem egg) {
				// Each egg's type is created in a throwaway server level only to read its health,
				// speed and held item.
				Mob mob = egg.getType().create(new ServerLevel());
				System.out.println("Entity " + egg.getType() + " from " + ids.get(egg) + ": max health " + mob.getHealth() + ", speed "
						+ mob.getAttributeValue(Attributes.MOVEMENT_SPEED) + ", holding " + mob.getItemInHand(InteractionHand.MAIN_HAND));
			}
		}
		loader.textures.forEach((type, texture) -> System.out.println("Renderer for " + type + ": " + texture));
		miner();
		sander();
	}

	/** Stone floor at y -1; a stone wall x -3..3, y 0..2, z 1..7 with ores, dirt, water and lava in it. */
	static Level minerWorld() {
		Level level = new ServerLevel();
		// The floor runs to z 16, past the wall's far side at z 7, so a Miner that tunnels through
		// still has ground.
		fill(level, -6, -1, -6, 6, -1, 16, Blocks.STONE);
		fill(level, -3, 0, 1, 3, 2, 7, Blocks.STONE);
		// Set after the wall so they replace its stone; all six lie inside the tunnel x -1..1, y
		// 0..1 that the Miner digs.
		level.setBlockAndUpdate(new BlockPos(0, 1, 1), Blocks.COAL_ORE.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(1, 0, 2), Blocks.COPPER_ORE.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(-1, 1, 3), Blocks.IRON_ORE.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(1, 1, 2), Blocks.DIRT.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(-1, 1, 5), Blocks.WATER.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(1, 1, 6), Blocks.LAVA.defaultBlockState());
		return level;
	}

	/**
	 * Stone floor under a 3 by 3 pit, depth blocks deep, walled with the given block: sand on top, red sand below. A
	 * player stands by, so that the Sander does not despawn.
	 */
	static Level sandPit(Block wall, int depth) {
		Level level = new ServerLevel();
		// The floor sits one below the pit's bottom layer, at y -1 - depth.
		fill(level, -6, -1 - depth, -6, 6, -1 - depth, 6, Blocks.STONE);
		fill(level, -2, -depth, -2, 2, -1, 2, wall);
		// Red sand fills every pit layer and sand then replaces the top one; with depth 1 both
		// cover y -1, so the pit is all sand.
		fill(level, -1, -depth, -1, 1, -1, 1, Blocks.RED_SAND);
		fill(level, -1, -1, -1, 1, -1, 1, Blocks.SAND);
		Player player = new Player(level);
		// Outside the wall, standing on the floor.
		player.setPos(5, -depth, 5);
		level.addFreshEntity(player);
		return level;
	}

	/**
	 * Bounds are inclusive at both ends; a lower bound above its upper fills nothing.
	 */
	static void fill(Level level, int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
	}

	/** Counts the blocks of a box by name. */
	static Map<String, Integer> count(Level level, int x0, int y0, int z0, int x1, int y1, int z1) {
		// A TreeMap keyed by block name, so printed counts come out sorted; equality with Map.of
		// ignores order anyway.
		Map<String, Integer> counts = new TreeMap<>();
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					counts.merge(level.getBlockState(new BlockPos(x, y, z)).getBlock().name, 1, Integer::sum);
		return counts;
	}

	static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	private static void miner() {
		Level level = minerWorld();
		Map<String, Integer> before = count(level, -1, 0, 1, 1, 1, 7);
		System.out.println("\nMiner facing south before a stone wall x -3..3, y 0..2, z 1..7; its tunnel x -1..1, y 0..1 holds " + before);
		MinerEntity miner = WorkerModEntities.MINER.get().spawn(level, BlockPos.ZERO);
		// Three rounds of 100 ticks, printing at tick counts 100, 200 and 300.
		for (int ticks = 100; ticks <= 300; ticks += 100) {
			tick(level, 100);
			Map<String, Integer> after = count(level, -1, 0, 1, 1, 1, 7), mined = new TreeMap<>();
			// Mined per name is before minus after; removeIf drops names with nothing taken, such
			// as dirt at 1 - 1 = 0.
			before.forEach((block, n) -> mined.put(block, n - after.getOrDefault(block, 0)));
			mined.values().removeIf(n -> n <= 0);
			System.out.println("  tick " + miner.tickCount + ": at " + miner.blockPosition() + ", mined " + mined + ", tunnel holds " + after + ", whole wall "
					+ count(level, -3, 0, 1, 3, 2, 7) + ", pickaxe " + miner.getItemInHand(InteractionHand.MAIN_HAND));
		}

		Player player = new Player(level);
		interact(miner, player, new ItemStack(Items.IRON_PICKAXE), "a new pickaxe");
		interact(miner, player, new ItemStack(WorkerModItems.CONTRACTMINER.get()), "a contract");
		interact(miner, player, ItemStack.EMPTY, "an empty hand");
		// Read at call time, this is the pickaxe the empty hand took just before, handed back.
		interact(miner, player, player.getItemInHand(InteractionHand.MAIN_HAND), "the pickaxe he took");
		System.out.println("  messages to the player: " + player.messages);

		while (!miner.isRemoved()) {
			int sounds = level.sounds.size();
			level.tick();
			// Clears the sounds of earlier ticks, so only this tick's are checked and the warning
			// prints once, on the tick it plays.
			level.sounds.subList(0, sounds).clear();
			if (level.sounds.contains(SoundEvents.ENDERMAN_TELEPORT))
				System.out.println("  tick " + miner.tickCount + ": " + SoundEvents.ENDERMAN_TELEPORT + " plays");
		}
		System.out.println("  tick " + miner.tickCount + ": the Miner is removed; on the ground: "
				+ level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList());
	}

	private static void sander() {
		Level level = sandPit(Blocks.DIRT, 1);
		// The layer y -1 over x -2..2, z -2..2: 9 sand inside 16 dirt of the wall.
		Map<String, Integer> before = count(level, -2, -1, -2, 2, -1, 2);
		System.out.println("\nSander on a sand pit x -1..1, z -1..1, walled with dirt out to 2 and floored with stone: " + before);
		SanderEntity sander = WorkerModEntities.SANDER.get().spawn(level, BlockPos.ZERO);
		// Ticks until no sand is left in the 3 × 3 pit.
		while (count(level, -1, -1, -1, 1, -1, 1).containsKey("sand"))
			level.tick();
		System.out.println("  tick " + sander.tickCount + ": the " + before.get("sand") + " sand blocks are dug, the Sander stands at " + sander.blockPosition() + ", shovel "
				+ sander.getItemInHand(InteractionHand.MAIN_HAND));
		// Runs on to tick count 1500; if it is already past that, the negative count ticks
		// nothing.
		tick(level, 1500 - sander.tickCount);
		// Dirt broken is the wall ring's 16 less what remains.
		System.out.println("  tick " + sander.tickCount + ": it broke " + (before.get("dirt") - count(level, -2, -1, -2, 2, -1, 2).getOrDefault("dirt", 0))
				+ " dirt blocks of the wall beside it and stands at " + sander.blockPosition() + ", shovel " + sander.getItemInHand(InteractionHand.MAIN_HAND));
	}

	private static void interact(MinerEntity miner, Player player, ItemStack stack, String what) {
		// Whatever the player held is replaced, so the printed line shows both hands after the
		// click.
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		System.out.println("Player with " + what + ": " + miner.mobInteract(player, InteractionHand.MAIN_HAND) + "; the Miner holds "
				+ miner.getItemInHand(InteractionHand.MAIN_HAND) + ", the player " + player.getItemInHand(InteractionHand.MAIN_HAND));
	}
}
