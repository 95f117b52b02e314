// Stand-in for Minecraft's Monster: removed in Peaceful.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Monster extends Mob {
	protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

	@Override
	protected boolean shouldDespawnInPeaceful() { return true; }
}
