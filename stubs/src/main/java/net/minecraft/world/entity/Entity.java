// Stand-in for Minecraft's Entity: position, facing, id, age, level and removal.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final EntityType<?> type;
	private final Level level;
	private final RandomSource random;
	private double x, y, z;
	private float yRot;
	private RemovalReason removalReason;
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// Seeded from the level's random, so one level seed gives the same run each time; the game
		// gives each entity a freshly created source.
		this.random = new RandomSource(level.random.nextLong());
	}

	public int getId() { return id; }

	public Level level() { return level; }

	public RandomSource getRandom() { return random; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

	public double distanceToSqr(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }

	public float getYRot() { return yRot; }

	public void setYRot(float yRot) { this.yRot = yRot; }

	public Vec3 getPassengerRidingPosition(Entity passenger) { return new Vec3(x, y + type.getHeight(), z); }

	public void tick() { tickCount++; }

	public void checkDespawn() {
	}

	/**
	 * Only records the reason here; the game also unlinks the entity from its level.
	 */
	public void remove(RemovalReason reason) { removalReason = reason; }

	public void discard() { remove(RemovalReason.DISCARDED); }

	public boolean isRemoved() { return removalReason != null; }

	public enum RemovalReason { KILLED, DISCARDED }
}
