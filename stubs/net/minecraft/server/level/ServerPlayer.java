// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public class ServerPlayer extends Player {
	public final Set<ServerBossEvent> bossEvents = new HashSet<>();
	public ServerPlayer(ServerLevel level) { super(level); }

	/**
	 * Skips the clicked block's use and goes straight to the item.
	 */
	public InteractionResult useItemOn(ItemStack stack, BlockPos pos, Direction face) {
		if (getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
		return stack.getItem().useOn(new UseOnContext(level(), this, stack, pos, face));
	}
}
