// Stand-in for Minecraft's HurtByTargetGoal: targets the last attacker.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	private final Mob mob;

	public HurtByTargetGoal(Mob mob) { this.mob = mob; }

	/**
	 * Checks no hit time or attack rules, unlike the game's goal.
	 */
	@Override
	public boolean canUse() { return mob.getLastHurtByMob() != null && mob.getLastHurtByMob() != mob.getTarget(); }

	@Override
	public void start() { mob.setTarget(mob.getLastHurtByMob()); }
}
