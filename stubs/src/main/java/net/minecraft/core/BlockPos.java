// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX + dx, getY + dy, getZ + dz); }

	public BlockPos above(int n) { return offset(0, n, 0); }

	public BlockPos above() { return above(1); }

	public BlockPos below() { return above(-1); }

	/**
	 * Never moves y, as this stub's Direction lacks UP and DOWN, which Minecraft's relative steps
	 * along.
	 */
	public BlockPos relative(Direction direction, int n) { return offset(direction.stepX * n, 0, direction.stepZ * n); }

	public double distSqr(BlockPos other) {
		double dx = getX - other.getX, dy = getY - other.getY, dz = getZ - other.getZ;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public String toString() { return "(" + getX + ", " + getY + ", " + getZ + ")"; }
}
