// Stand-in for Minecraft's RandomSource: a seeded java.util.Random.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
	public RandomSource(long seed) { super(seed); }
}
