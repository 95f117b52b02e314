// Stand-in for Minecraft's LivingEntity: health from the registered attributes, the main hand, hurt and death.
package net.minecraft.world.entity;

import net.minecraft.sounds.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private ItemStack mainHand = ItemStack.EMPTY;
	private float health;
	private LivingEntity lastHurtByMob;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (type.attributes == null) throw new IllegalStateException("No attributes registered for " + type);
		attributes = type.attributes;
		health = (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public static AttributeSupplier.Builder createLivingAttributes() { return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20); }

	public double getAttributeValue(String attribute) { return attributes.getValue(attribute); }

	public float getHealth() { return health; }

	/**
	 * The hand is ignored; there is only one held stack.
	 */
	public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }

	public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }

	/**
	 * The slot is ignored; every slot writes the main hand.
	 */
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { mainHand = stack; }

	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

	/**
	 * Every hit lands in full, unlike Minecraft, which cuts damage by armor and ignores hits in
	 * the invulnerable ticks after one.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (isRemoved()) return false;
		if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
		playSound(getHurtSound(source));
		health -= amount;
		if (health <= 0) die(source);
		return true;
	}

	public void die(DamageSource source) {
		playSound(getDeathSound());
		remove(RemovalReason.KILLED);
	}

	private void playSound(SoundEvent sound) {
		if (sound != null) level().playSound(null, blockPosition(), sound, SoundSource.NEUTRAL, 1.0f, 1.0f);
	}

	protected SoundEvent getHurtSound(DamageSource source) { return null; }

	protected SoundEvent getDeathSound() { return null; }

	@Override
	public void tick() {
		super.tick();
		aiStep();
	}

	public void aiStep() {
		if (!level().isClientSide) serverAiStep();
	}

	protected void serverAiStep() {
	}
}
