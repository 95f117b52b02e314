// Stand-in for Minecraft's Attributes: an attribute is named by its id.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final String MAX_HEALTH = "max_health", MOVEMENT_SPEED = "movement_speed", ARMOR = "armor", ATTACK_DAMAGE = "attack_damage",
			FOLLOW_RANGE = "follow_range", STEP_HEIGHT = "step_height";
}
