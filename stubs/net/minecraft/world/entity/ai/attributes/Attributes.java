// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
	/**
	 * Names, not attribute holders.
	 */
	public static final String MAX_HEALTH = "max_health", ATTACK_DAMAGE = "attack_damage",
			MOVEMENT_SPEED = "movement_speed", FOLLOW_RANGE = "follow_range", ARMOR = "armor",
			KNOCKBACK_RESISTANCE = "knockback_resistance";
}
