// Stand-in for Minecraft's FloatGoal: rises while the mob is in a liquid.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.LiquidBlock;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) { this.mob = mob; }

	@Override
	public boolean canUse() { return mob.level().getBlockState(mob.blockPosition()).getBlock() instanceof LiquidBlock; }

	/**
	 * Rises a full block each tick, unlike Minecraft's random small jumps.
	 */
	@Override
	public void tick() { mob.setPos(mob.getX(), mob.getY() + 1, mob.getZ()); }
}
