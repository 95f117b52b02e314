// Stand-in for Minecraft's Direction: the four horizontal ones, in 2D data order.
package net.minecraft.core;

public enum Direction {
	SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

	final int stepX, stepZ;

	Direction(int stepX, int stepZ) {
		this.stepX = stepX;
		this.stepZ = stepZ;
	}

	/**
	 * -1 gives EAST here, while the game takes the absolute value of the remainder and gives WEST.
	 */
	public static Direction from2DDataValue(int value) { return values()[Math.floorMod(value, 4)]; }

	public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5)); }

	public Direction getClockWise() { return from2DDataValue(ordinal() + 1); }

	public Direction getCounterClockWise() { return from2DDataValue(ordinal() + 3); }

	public Direction getOpposite() { return from2DDataValue(ordinal() + 2); }
}
