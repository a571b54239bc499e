// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
	public record Holder(String value) {}
	/**
	 * Plain strings here, not SoundEvent objects.
	 */
	public static final String IRON_GOLEM_ATTACK = "entity.iron_golem.attack";
	public static final String ENDER_DRAGON_GROWL = "entity.ender_dragon.growl";
	public static final String RESPAWN_ANCHOR_CHARGE = "block.respawn_anchor.charge";
	public static final Holder GENERIC_EXPLODE = new Holder("entity.generic.explode");
}
