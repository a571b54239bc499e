// Stand-in for Minecraft's IronGolem.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class IronGolem extends Mob {
	private int attackAnimationTick;
	protected IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createAttributes() {
		return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 100).add(Attributes.MOVEMENT_SPEED, 0.25)
				.add(Attributes.KNOCKBACK_RESISTANCE, 1).add(Attributes.ATTACK_DAMAGE, 15).add(Attributes.FOLLOW_RANGE, 16);
	}

	@Override
	public void tick() {
		super.tick();
		if (attackAnimationTick > 0) attackAnimationTick--;
	}

	@Override
	public void handleEntityEvent(byte event) { if (event == 4) attackAnimationTick = 10; }
	public int getAttackAnimationTick() { return attackAnimationTick; }
}
