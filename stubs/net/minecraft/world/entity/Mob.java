// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	protected int xpReward;
	protected final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation();
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	protected void registerGoals() {}

	@Override
	public void tick() {
		super.tick();
		if (isAlive()) {
			targetSelector.tick();
			goalSelector.tick();
		}
	}

	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public PathNavigation getNavigation() { return navigation; }
	/**
	 * Does nothing here; in Minecraft it keeps the mob from despawning.
	 */
	public void setPersistenceRequired() {}
	public void finalizeSpawn(ServerLevel level, Difficulty difficulty, EntitySpawnReason reason, Object groupData) {}
	protected abstract InteractionResult mobInteract(Player player, InteractionHand hand);
	public abstract boolean doHurtTarget(ServerLevel level, Entity target);
}
