// Stand-in for Minecraft's Level: blocks (absent is air), entities, and the cracks, particles and sounds shown.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
	public final boolean isClientSide;
	public final RandomSource random = new RandomSource(1);
	public Difficulty difficulty = Difficulty.NORMAL;
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, Integer> cracks = new HashMap<>();
	public final List<String> particles = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();

	public Level(boolean clientSide) { isClientSide = clientSide; }

	public boolean isClientSide() { return isClientSide; }

	@Override
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

	/**
	 * No drops and no break effects even with dropBlock set, unlike Minecraft.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) { return blocks.remove(pos) != null; }

	/**
	 * Only a negative stage clears the crack; Minecraft also clears on stage 10 or more.
	 */
	public void destroyBlockProgress(int breakerId, BlockPos pos, int stage) {
		if (stage < 0) cracks.remove(pos);
		else cracks.put(pos, stage);
	}

	// Only a client shows a particle added here.
	public void addParticle(String particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		if (isClientSide) particles.add(particle);
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (!isClientSide) entity.checkDespawn();
			if (!entity.isRemoved()) entity.tick();
		}
		entities.removeIf(Entity::isRemoved);
	}
}
