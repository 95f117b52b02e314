// Stand-in for Minecraft's Item: its uses before it breaks, the tag saying what tool it is, and its mining speed.
package net.minecraft.world.item;

public class Item {
	final String name, tag;
	final int maxDamage;
	final float speed;

	/**
	 * Properties are ignored: no durability, no tool tag, speed 1.
	 */
	public Item(Properties properties) { this(null, 0, null, 1.0f); }

	Item(String name, int maxDamage, String tag, float speed) {
		this.name = name;
		this.maxDamage = maxDamage;
		this.tag = tag;
		this.speed = speed;
	}

	@Override
	public String toString() { return name != null ? name : getClass().getSimpleName(); }

	public static class Properties {
	}
}
