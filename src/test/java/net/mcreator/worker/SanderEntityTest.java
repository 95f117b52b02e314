/*
 * JUnit tests of the Sander's digging: each test builds a level, mostly a sand pit from
 * WorkerExample or a bare one with a player added, spawns a Sander at the origin, ticks it and
 * checks blocks, shovel wear, position, particles and sounds.
 */
package net.mcreator.worker;

import static net.mcreator.worker.WorkerExample.count;
import static net.mcreator.worker.WorkerExample.fill;
import static net.mcreator.worker.WorkerExample.sandPit;
import static net.mcreator.worker.WorkerExample.tick;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.worker.entity.SanderEntity;
import net.mcreator.worker.init.WorkerModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

class SanderEntityTest {
	@BeforeAll
	static void load() throws Exception {
		new ModLoader(Dist.DEDICATED_SERVER);
	}

	private static SanderEntity spawn(Level level) {
		return WorkerModEntities.SANDER.get().spawn(level, BlockPos.ZERO);
	}

	/** A level with a player standing by, so that the Sander does not despawn. */
	private static Level withPlayer() {
		Level level = new ServerLevel();
		level.addFreshEntity(new Player(level));
		return level;
	}

	@Test
	void digsTheSandUnderItsFeetFallsAndDigsOnBelow() {
		// Two deep: sand at y -1, red sand at y -2, stone walls and floor.
		Level level = sandPit(Blocks.STONE, 2);
		SanderEntity sander = spawn(level);
		tick(level, 300);
		// Of the 18 pit blocks 14 are dug, one wear each, and the Sander ends a layer down at y
		// -2.
		assertEquals(Map.of("air", 14, "sand", 4), count(level, -1, -2, -1, 1, -1, 1));
		assertEquals(-2, sander.getY());
		// The 5 × 3 × 5 = 75 box less the 18 pit blocks leaves 57 stone: a 25-block floor and two
		// 16-block wall rings.
		assertEquals(57, count(level, -2, -3, -2, 2, -1, 2).get("stone"), "the stone walls and floor stay");
		assertEquals(14, sander.getItemInHand(InteractionHand.MAIN_HAND).getDamageValue());
	}

	@Test
	void aWornShovelWarnsAndOnceBrokenItDigsBareHandedMoreSlowly() {
		Level level = sandPit(Blocks.STONE, 1);
		SanderEntity sander = spawn(level);
		// An iron shovel lasts 250 uses, so 249 wear leaves a single use.
		sander.getItemInHand(InteractionHand.MAIN_HAND).setDamageValue(249);
		List<Integer> cracks = new ArrayList<>();
		for (int i = 0; i < 30; i++) {
			level.tick();
			Integer stage = level.cracks.get(new BlockPos(-1, -1, 0));
			if (stage != null)
				cracks.add(stage);
		}
		// The last shovel use brings the worn warning, three flames and one anvil sound, then the
		// shovel breaks; bare-handed the crack stage climbs two per tick, and two of the nine sand
		// blocks go in 30 ticks.
		assertEquals(List.of(ParticleTypes.SOUL_FIRE_FLAME, ParticleTypes.SOUL_FIRE_FLAME, ParticleTypes.SOUL_FIRE_FLAME), level.particles);
		assertEquals(List.of(SoundEvents.ANVIL_LAND), level.sounds);
		assertTrue(sander.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
		assertEquals(List.of(1, 3, 5, 7), cracks, "bare-handed, a sand block takes 5 ticks");
		assertEquals(Map.of("air", 2, "sand", 7), count(level, -1, -1, -1, 1, -1, 1));
	}

	@Test
	void looksDownThroughAirForSandUpToTenLayersBelowTheBlockUnderIt() {
		// Depth 10 puts the sand ring at y -11, ten layers below the block at y -1 under the
		// Sander, so it finds sand and leaves the dirt beside it; at depth 11 it finds none and
		// breaks that dirt.
		for (int depth : new int[] {10, 11}) {
			Level level = withPlayer();
			level.setBlockAndUpdate(new BlockPos(0, -1, 0), Blocks.STONE.defaultBlockState());
			level.setBlockAndUpdate(new BlockPos(1, 0, 0), Blocks.DIRT.defaultBlockState());
			// A ring of sand round an air centre: the search goes down only while the centre below is air.
			fill(level, -1, -1 - depth, -1, 1, -1 - depth, 1, Blocks.SAND);
			fill(level, 0, -1 - depth, 0, 0, -1 - depth, 0, Blocks.AIR);
			spawn(level);
			tick(level, 30);
			assertEquals(depth == 10 ? Blocks.DIRT : Blocks.AIR, level.getBlockState(new BlockPos(1, 0, 0)).getBlock(), "sand " + depth + " layers down");
		}
	}

	@Test
	void withNoSandBelowItBreaksTheSoftBlocksBesideItThenClimbsAStepUp() {
		Level level = withPlayer();
		fill(level, -1, -1, -1, 1, -1, 1, Blocks.STONE);
		// Placed in loop order, x then z round the centre, so the stone lands at (1, 0, 1); the
		// seven soft blocks go at one wear each and the Sander steps up onto the stone.
		Block[] beside = {Blocks.SAND, Blocks.RED_SAND, Blocks.GRAVEL, Blocks.DIRT, Blocks.COARSE_DIRT, Blocks.GRASS_BLOCK, Blocks.CLAY, Blocks.STONE};
		int next = 0;
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				if (x != 0 || z != 0)
					level.setBlockAndUpdate(new BlockPos(x, 0, z), beside[next++].defaultBlockState());
		SanderEntity sander = spawn(level);
		tick(level, 100);
		assertEquals(Map.of("air", 8, "stone", 1), count(level, -1, 0, -1, 1, 0, 1));
		assertEquals(7, sander.getItemInHand(InteractionHand.MAIN_HAND).getDamageValue());
		assertEquals(new BlockPos(1, 1, 1), sander.blockPosition(), "on the stone left beside it");
	}

	@Test
	void withAnAttackTargetItStartsNoDigging() {
		Level level = sandPit(Blocks.STONE, 1);
		SanderEntity sander = spawn(level);
		// Being hurt gives it an attack target, so all nine sand blocks of the pit stay.
		sander.hurt(new DamageSource(new Player(level)), 1);
		tick(level, 100);
		assertEquals(Map.of("sand", 9), count(level, -1, -1, -1, 1, -1, 1));
	}
}
