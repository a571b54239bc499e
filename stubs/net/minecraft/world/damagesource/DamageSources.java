// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public final class DamageSources {
	public record DamageSource(Entity attacker) {}
	public DamageSource mobAttack(Entity attacker) { return new DamageSource(attacker); }
}
