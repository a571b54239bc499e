// Stand-in for Minecraft's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
	protected final Mob mob;
	private int ticksUntilNextAttack;
	/**
	 * Speed and the unseen-target flag are ignored and no path is made, unlike Minecraft.
	 */
	public MeleeAttackGoal(Mob mob, double speed, boolean followingTargetEvenIfNotSeen) { this.mob = mob; }

	@Override
	public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }

	@Override
	public void start() { ticksUntilNextAttack = 0; }

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		if (ticksUntilNextAttack == 0 && mob.getBoundingBox().inflate(0.83).intersects(target.getBoundingBox())
				&& mob.level() instanceof ServerLevel level) {
			ticksUntilNextAttack = 20;
			mob.doHurtTarget(level, target);
		}
	}
}
