/*
 * JUnit tests of the Miner: each test builds a fresh level, spawns a Miner at the origin just
 * north of the wall of WorkerExample.minerWorld, advances it with level ticks, then checks the
 * blocks, sounds, particles, held items and entities the level records. The mod is loaded once as
 * a dedicated server first, so the deferred holders can be read.
 */
package net.mcreator.worker;

import static net.mcreator.worker.WorkerExample.count;
import static net.mcreator.worker.WorkerExample.fill;
import static net.mcreator.worker.WorkerExample.minerWorld;
import static net.mcreator.worker.WorkerExample.tick;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.worker.entity.MinerEntity;
import net.mcreator.worker.init.WorkerModEntities;
import net.mcreator.worker.init.WorkerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

class MinerEntityTest {
	/**
	 * The tunnel box x -1..1, y 0..1, z 1..7 when nothing is mined: 3 × 2 × 7 = 42 blocks, the six
	 * special blocks of minerWorld plus 36 stone.
	 */
	private static final Map<String, Integer> UNTOUCHED_TUNNEL = Map.of("stone", 36, "coal_ore", 1, "copper_ore", 1, "iron_ore", 1, "dirt", 1, "water", 1, "lava", 1);

	@BeforeAll
	static void load() throws Exception {
		new ModLoader(Dist.DEDICATED_SERVER);
	}

	private static MinerEntity spawn(Level level) {
		return WorkerModEntities.MINER.get().spawn(level, BlockPos.ZERO);
	}

	private static ItemStack hand(MinerEntity miner) {
		return miner.getItemInHand(InteractionHand.MAIN_HAND);
	}

	/** A Miner before the wall of minerWorld, holding an iron pickaxe with that much wear, after the ticks given. */
	private static Level mineWith(int wear, int ticks) {
		Level level = minerWorld();
		ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
		// An iron pickaxe lasts 250 uses, so wear 225 leaves 25, the ten percent mark, and 249
		// leaves one.
		pickaxe.setDamageValue(wear);
		spawn(level).setItemSlot(EquipmentSlot.MAINHAND, pickaxe);
		tick(level, ticks);
		return level;
	}

	/**
	 * In 300 ticks the Miner clears the 36 stone and three ores of its tunnel at one wear per
	 * block, hence 39 air and 39 wear, while dirt, water and lava stay; the 7 × 3 × 7 = 147 wall
	 * box keeps its other 105 stone.
	 */
	@Test
	void tunnelsThreeWideTwoHighThroughTheListedBlocksAndKeepsGoing() {
		Level level = minerWorld();
		MinerEntity miner = spawn(level);
		List<Integer> coalOreCracks = new ArrayList<>();
		for (int i = 0; i < 300; i++) {
			level.tick();
			// The coal ore at head height is the first tunnel block; a new crack stage each tick
			// gives 0 to 8, and the entry goes once the block breaks.
			Integer stage = level.cracks.get(new BlockPos(0, 1, 1));
			if (stage != null)
				coalOreCracks.add(stage);
		}
		assertEquals(Map.of("air", 39, "dirt", 1, "water", 1, "lava", 1), count(level, -1, 0, 1, 1, 1, 7));
		assertEquals(Map.of("air", 39, "dirt", 1, "water", 1, "lava", 1, "stone", 105), count(level, -3, 0, 1, 3, 2, 7));
		assertEquals(39, hand(miner).getDamageValue());
		assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8), coalOreCracks);
		assertTrue(level.cracks.isEmpty());
		assertTrue(miner.getZ() > 7, "walked on through the wall");

		Level walled = minerWorld();
		// A wall all of dirt, which the Miner does not mine, leaves it nothing to dig, so it must
		// wander off the origin.
		fill(walled, -3, 0, 1, 3, 2, 7, Blocks.DIRT);
		MinerEntity idle = spawn(walled);
		tick(walled, 300);
		assertNotEquals(BlockPos.ZERO, idle.blockPosition(), "before a wall with nothing to mine it leaves the goal and strolls");
	}

	/**
	 * Wear 225 against 224 pins the warning at 25 uses left: flames and an anvil sound within four
	 * ticks, none at 26. Wear 248, two uses left, still digs within ten ticks; 249 and an empty
	 * hand dig nothing in 100.
	 */
	@Test
	void aPickaxeAtTenPercentWarnsAndOneWithUnderTwoUsesOrNoneMinesNothing() {
		Level worn = mineWith(225, 4);
		assertTrue(worn.particles.contains(ParticleTypes.SOUL_FIRE_FLAME));
		assertTrue(worn.sounds.contains(SoundEvents.ANVIL_LAND));
		Level fine = mineWith(224, 4);
		assertEquals(List.of(), fine.particles);
		assertEquals(List.of(), fine.sounds);

		assertNotEquals(UNTOUCHED_TUNNEL, count(mineWith(248, 10), -1, 0, 1, 1, 1, 7));
		assertEquals(UNTOUCHED_TUNNEL, count(mineWith(249, 100), -1, 0, 1, 1, 1, 7));
		Level level = minerWorld();
		spawn(level).setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
		tick(level, 100);
		assertEquals(UNTOUCHED_TUNNEL, count(level, -1, 0, 1, 1, 1, 7));
	}

	/**
	 * Three ticks finish no block, so the untouched tunnel shows the hurt Miner turned to its
	 * attacker before mining anything.
	 */
	@Test
	void onceHurtItTargetsTheAttackerAndStopsMining() {
		Level level = minerWorld();
		MinerEntity miner = spawn(level);
		Player player = new Player(level);
		tick(level, 3);
		miner.hurt(new DamageSource(player), 1);
		tick(level, 100);
		assertSame(player, miner.getTarget());
		assertEquals(UNTOUCHED_TUNNEL, count(level, -1, 0, 1, 1, 1, 7));
	}

	/**
	 * On a server a right click swaps stacks, the player getting the Miner's very stack; an empty
	 * hand takes the pickaxe and leaves the Miner empty-handed; a contract passes and messages the
	 * player. On a client it answers SUCCESS yet moves nothing.
	 */
	@Test
	void handsOverPickaxesOnTheServerOnly() {
		Level level = new ServerLevel();
		MinerEntity miner = spawn(level);
		Player player = new Player(level);
		ItemStack old = hand(miner), given = new ItemStack(Items.IRON_PICKAXE);
		player.setItemInHand(InteractionHand.MAIN_HAND, given);
		assertEquals(InteractionResult.SUCCESS, miner.mobInteract(player, InteractionHand.MAIN_HAND));
		assertSame(old, player.getItemInHand(InteractionHand.MAIN_HAND));
		assertEquals(Items.IRON_PICKAXE, hand(miner).getItem());

		ItemStack held = hand(miner);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		assertEquals(InteractionResult.SUCCESS, miner.mobInteract(player, InteractionHand.MAIN_HAND));
		assertSame(held, player.getItemInHand(InteractionHand.MAIN_HAND));
		assertTrue(hand(miner).isEmpty());

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(WorkerModItems.CONTRACTMINER.get()));
		assertEquals(InteractionResult.PASS, miner.mobInteract(player, InteractionHand.MAIN_HAND));
		assertEquals(List.of("O Miner está trabalhando, troque a picareta!"), player.messages);

		Level client = new Level(true);
		MinerEntity onClient = spawn(client);
		ItemStack clientPickaxe = hand(onClient);
		Player clientPlayer = new Player(client);
		clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, given);
		assertEquals(InteractionResult.SUCCESS, onClient.mobInteract(clientPlayer, InteractionHand.MAIN_HAND));
		assertSame(clientPickaxe, hand(onClient));
		assertSame(given, clientPlayer.getItemInHand(InteractionHand.MAIN_HAND));
	}

	/**
	 * From 5898, 102 ticks reach tick count 6000: the teleport sound has played once and the Miner
	 * remains; one tick more removes it, leaving only an item entity with its very pickaxe. On the
	 * client five ticks across the mark show six portal particles.
	 */
	@Test
	void warnsAtTick5900AndLeavesItsPickaxeOnTheGroundAfterTick6000() {
		Level level = new ServerLevel();
		MinerEntity miner = spawn(level);
		ItemStack pickaxe = hand(miner);
		miner.tickCount = 5898;
		tick(level, 102);
		assertEquals(List.of(SoundEvents.ENDERMAN_TELEPORT), level.sounds);
		assertFalse(miner.isRemoved());
		tick(level, 1);
		assertEquals(1, level.entities.size());
		assertSame(pickaxe, ((ItemEntity) level.entities.get(0)).getItem());

		Level client = new Level(true);
		spawn(client).tickCount = 5897;
		tick(client, 5);
		assertEquals(Collections.nCopies(6, ParticleTypes.PORTAL), client.particles);
	}

	@Test
	void killedItDropsItsPickaxeOnceAndNeverDespawnsForDistanceOrPeaceful() {
		Level level = new ServerLevel();
		// Peaceful difficulty with no player near despawns ordinary monsters in the game; the
		// Miner must stay.
		level.difficulty = Difficulty.PEACEFUL;
		MinerEntity miner = spawn(level);
		tick(level, 50);
		assertTrue(level.entities.contains(miner), "no player is near and the world is peaceful, yet it stays");
		Player player = new Player(level);
		// 4 then 6 makes 10, the Miner's full health, so the second hit kills: two hurt sounds, a
		// death sound, one dropped item and an empty hand, so nothing drops twice.
		miner.hurt(new DamageSource(player), 4);
		miner.hurt(new DamageSource(player), 6);
		assertEquals(List.of(SoundEvents.GENERIC_HURT, SoundEvents.GENERIC_HURT, SoundEvents.GENERIC_DEATH), level.sounds);
		assertTrue(miner.isRemoved());
		assertEquals(1, level.entities.stream().filter(ItemEntity.class::isInstance).count());
		assertTrue(hand(miner).isEmpty());
	}
}
