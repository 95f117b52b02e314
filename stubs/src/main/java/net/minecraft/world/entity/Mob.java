// Stand-in for Minecraft's Mob: its selectors, navigation and falling each server tick, and the despawn step.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected int xpReward;
	protected final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation(this);
	private final LookControl lookControl = new LookControl();
	private LivingEntity target;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16); }

	protected void registerGoals() {
	}

	public void setNoAi(boolean noAi) { this.noAi = noAi; }

	public PathNavigation getNavigation() { return navigation; }

	public LookControl getLookControl() { return lookControl; }

	public LivingEntity getTarget() { return target; }

	public void setTarget(LivingEntity target) { this.target = target; }

	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }

	protected boolean shouldDespawnInPeaceful() { return false; }

	@Override
	public void checkDespawn() {
		if (level().difficulty == Difficulty.PEACEFUL && shouldDespawnInPeaceful()) discard();
		double nearest = level().entities.stream().filter(e -> e instanceof Player).mapToDouble(this::distanceToSqr).min().orElse(Double.MAX_VALUE);
		// Only the 128-block removal is done; Minecraft also despawns at random beyond 32 blocks
		// and keeps persistent mobs.
		if (nearest > 128 * 128 && removeWhenFarAway(nearest)) discard();
	}

	@Override
	protected void serverAiStep() {
		if (noAi) return;
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		// Drops a whole block per tick, unlike Minecraft's accelerating fall.
		if (!level().getBlockState(blockPosition().below()).isSolid()) setPos(getX(), getY() - 1, getZ());
	}
}
