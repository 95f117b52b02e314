// Stand-in for Minecraft's ItemStack: an item with a count and wear.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;
	private int count, damage;

	public ItemStack(Item item) {
		this.item = item;
		this.count = item == null ? 0 : 1;
	}

	public Item getItem() { return isEmpty() ? null : item; }

	public boolean isEmpty() { return item == null || count <= 0; }

	public boolean is(String tag) { return !isEmpty() && Objects.equals(tag, item.tag); }

	public boolean isDamageableItem() { return !isEmpty() && item.maxDamage > 0; }

	public int getMaxDamage() { return isEmpty() ? 0 : item.maxDamage; }

	public int getDamageValue() { return damage; }

	public void setDamageValue(int damage) { this.damage = damage; }

	/**
	 * Wear adds in full with no Unbreaking roll, and breaking just empties the stack with no break
	 * sound.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (!isDamageableItem()) return;
		damage += amount;
		if (damage >= item.maxDamage) count = 0;
	}

	public float getDestroySpeed(BlockState state) { return is(state.getBlock().tool) ? item.speed : 1.0f; }

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item);
		copy.count = count;
		copy.damage = damage;
		return copy;
	}

	@Override
	public String toString() { return isEmpty() ? "nothing" : item + (item.maxDamage > 0 ? " (wear " + damage + "/" + item.maxDamage + ")" : ""); }
}
