// Stand-in for Minecraft's Path: the cells still to walk, in order, and whether they end at the target.
package net.minecraft.world.level.pathfinder;

import java.util.LinkedList;

import net.minecraft.core.BlockPos;

public class Path extends LinkedList<BlockPos> {
	private final boolean reached;

	public Path(boolean reached) { this.reached = reached; }

	// The mob's own cell is the first node.
	public int getNodeCount() { return size() + 1; }

	public boolean canReach() { return reached; }
}
