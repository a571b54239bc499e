// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;

public class SpawnEggItem extends Item {
	private final EntityType<?> type;

	public SpawnEggItem(Properties properties) {
		super(properties);
		type = properties.spawnEgg;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		// Nothing is checked here; Minecraft also handles spawner blocks and client-side use
		// before spawning.
		ServerLevel level = (ServerLevel) context.getLevel();
		BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
		Entity entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
		entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, context.getRotation(), 0);
		level.addFreshEntity(entity);
		context.getItemInHand().consume(1, context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
