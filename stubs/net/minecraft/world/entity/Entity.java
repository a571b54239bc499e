// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	public enum RemovalReason { DISCARDED }
	private final EntityType<?> type;
	private final Level level;
	protected final SynchedEntityData entityData;
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private RemovalReason removalReason;
	private Component customName;
	private int remainingFireTicks;
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder;
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	public Level level() { return level; }

	/**
	 * Only counts ticks and burns down fire time here; Minecraft's tick also deals fire damage.
	 */
	public void tick() {
		tickCount++;
		if (remainingFireTicks > 0) remainingFireTicks--;
	}

	public void checkDespawn() {}

	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		position = new Vec3(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public double getEyeY() { return getY() + type.height * 0.85; }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }

	public AABB getBoundingBox() {
		double half = type.width / 2;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height, getZ() + half);
	}

	public double distanceToSqr(Entity other) { return other.position.subtract(position).lengthSqr(); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public void remove(RemovalReason reason) { removalReason = reason; }
	public void discard() { remove(RemovalReason.DISCARDED); }
	public boolean isRemoved() { return removalReason != null; }
	public boolean isAlive() { return !isRemoved(); }
	public boolean hasCustomName() { return customName != null; }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component name) { customName = name; }
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	public boolean hurtServer(ServerLevel level, DamageSources.DamageSource source, float amount) { return false; }
	public DamageSources damageSources() { return new DamageSources(); }
	public void handleEntityEvent(byte event) {}
	/**
	 * Only logs the sound name in the level here; Minecraft plays the sound to nearby players.
	 */
	public void playSound(String sound, float volume, float pitch) { level.effects.add(sound); }
	public void startSeenByPlayer(ServerPlayer player) {}
	public void stopSeenByPlayer(ServerPlayer player) {}
	/**
	 * Only subclass data is written and read here; Minecraft also saves position, motion and
	 * rotation.
	 */
	public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
	public void load(ValueInput input) { readAdditionalSaveData(input); }
	protected void addAdditionalSaveData(ValueOutput output) {}
	protected void readAdditionalSaveData(ValueInput input) {}
}
