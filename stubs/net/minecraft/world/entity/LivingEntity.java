// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	public float yHeadRot, yBodyRot, walkAnimationPos, walkAnimationSpeed;

	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
		attributes = FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
		health = getMaxHealth();
	}

	public double getAttributeValue(String attribute) { return attributes.getValue(attribute); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.clamp(health, 0, getMaxHealth()); }

	@Override
	public boolean isAlive() { return super.isAlive() && health > 0; }

	@Override
	public boolean hurtServer(ServerLevel level, DamageSources.DamageSource source, float amount) {
		// Damage is taken in full here, with no armor, resistance or invulnerability time after a
		// hit as in Minecraft.
		if (!isAlive()) return false;
		setHealth(health - amount);
		return true;
	}

	/**
	 * Knockback resistance and ground contact are ignored here; Minecraft scales by resistance and
	 * lifts only grounded mobs.
	 */
	public void knockback(double strength, double x, double z, DamageSources.DamageSource source, float amount) {
		Vec3 push = new Vec3(x, 0, z).normalize().scale(strength), old = getDeltaMovement();
		setDeltaMovement(old.x / 2 - push.x, Math.min(0.4, old.y / 2 + strength), old.z / 2 - push.z);
	}

	public boolean hasLineOfSight(Entity other) {
		Vec3 from = new Vec3(getX(), getEyeY(), getZ());
		Vec3 path = new Vec3(other.getX(), other.getEyeY(), other.getZ()).subtract(from);
		int steps = (int) (Math.sqrt(path.lengthSqr()) * 10);
		for (int i = 1; i < steps; i++) {
			Vec3 p = from.add(path.scale((double) i / steps));
			if (level().getBlockState(BlockPos.containing(p.x, p.y, p.z)).isSolidRender()) return false;
		}
		return true;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) { output.putFloat("Health", health); }

	@Override
	protected void readAdditionalSaveData(ValueInput input) { setHealth(input.getFloatOr("Health", getMaxHealth())); }
}
