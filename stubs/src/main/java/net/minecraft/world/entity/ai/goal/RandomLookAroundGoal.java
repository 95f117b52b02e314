// Stand-in for Minecraft's RandomLookAroundGoal: now and then looks a random way.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
	private final Mob mob;

	public RandomLookAroundGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean canUse() { return mob.getRandom().nextInt(50) == 0; }

	@Override
	public void start() {
		// Looks once and doesn't hold the look, while the game keeps it for 20 to 39 ticks.
		double angle = mob.getRandom().nextDouble() * 2 * Math.PI;
		mob.getLookControl().setLookAt(mob.getX() + Math.cos(angle), mob.getY() + 1.6, mob.getZ() + Math.sin(angle));
	}
}
