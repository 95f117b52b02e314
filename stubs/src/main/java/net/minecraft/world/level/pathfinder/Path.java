// Stand-in for Minecraft's Path: the cells still to walk, in order.
package net.minecraft.world.level.pathfinder;

import java.util.LinkedList;

import net.minecraft.core.BlockPos;

public class Path extends LinkedList<BlockPos> {
	public int getNodeCount() { return size(); }
}
