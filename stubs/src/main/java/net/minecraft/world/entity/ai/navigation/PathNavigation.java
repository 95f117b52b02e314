// Stand-in for Minecraft's PathNavigation: a breadth-first path to the reachable cell nearest the target, walked at the mob's speed.
package net.minecraft.world.entity.ai.navigation;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
	private final Mob mob;
	private Path path;
	private double speed, progress;

	public PathNavigation(Mob mob) { this.mob = mob; }

	/**
	 * A breadth-first search over every reachable cell, unlike Minecraft's A* search with a node
	 * limit.
	 */
	public Path createPath(BlockPos target, int accuracy) {
		BlockPos start = mob.blockPosition(), best = start;
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		Map<BlockPos, BlockPos> cameFrom = new HashMap<>(Map.of(start, start));
		Deque<BlockPos> queue = new ArrayDeque<>(List.of(start));
		while (!queue.isEmpty()) {
			BlockPos cell = queue.poll();
			if (cell.distSqr(target) < best.distSqr(target)) best = cell;
			for (Direction direction : Direction.values()) {
				for (int dy = -1; dy <= 1; dy++) {
					BlockPos next = cell.relative(direction, 1).above(dy);
					if (!cameFrom.containsKey(next) && next.distSqr(start) <= range * range && walkable(next)) {
						cameFrom.put(next, cell);
						queue.add(next);
					}
				}
			}
		}
		Path path = new Path(best.distSqr(target) <= accuracy * accuracy);
		for (BlockPos cell = best; !cell.equals(start); cell = cameFrom.get(cell)) path.addFirst(cell);
		return path;
	}

	private boolean walkable(BlockPos cell) {
		Level level = mob.level();
		return level.getBlockState(cell).isAir() && level.getBlockState(cell.above()).isAir() && level.getBlockState(cell.below()).isSolid();
	}

	public boolean moveTo(double x, double y, double z, double speedModifier) {
		path = createPath(BlockPos.containing(x, y, z), 0);
		speed = speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
		return !path.isEmpty();
	}

	public boolean isDone() { return path == null || path.isEmpty(); }

	public void stop() {
		path = null;
		progress = 0;
	}

	public void tick() {
		// Jumps a whole cell once progress reaches one; Minecraft moves the mob smoothly through
		// its move control.
		if (isDone() || (progress += speed) < 1) return;
		progress--;
		BlockPos from = mob.blockPosition(), to = path.poll();
		mob.setYRot((float) Math.toDegrees(Math.atan2(to.getZ() - from.getZ(), to.getX() - from.getX())) - 90);
		mob.setPos(to.getX() + 0.5, to.getY(), to.getZ() + 0.5);
	}
}
