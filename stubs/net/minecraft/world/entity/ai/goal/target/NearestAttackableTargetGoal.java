// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private final boolean mustSee;
	private final double range;
	private T target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
		this.mustSee = mustSee;
		// Read once, so later FOLLOW_RANGE changes are missed, unlike Minecraft, which rereads it
		// on each check.
		range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
	}

	private boolean valid(LivingEntity e) {
		return e != null && e.isAlive() && !(e instanceof Player p && (p.isCreative() || p.isSpectator()))
				&& mob.distanceToSqr(e) <= range * range && (!mustSee || mob.hasLineOfSight(e));
	}

	@Override
	public boolean canUse() {
		// Searches on every call, while Minecraft's goal by default searches on only a random one
		// in ten.
		target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range), this::valid)
				.stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
		return target != null;
	}

	@Override
	public boolean canContinueToUse() { return valid(mob.getTarget()); }

	@Override
	public void start() { mob.setTarget(target); }

	@Override
	public void stop() { mob.setTarget(null); }
}
