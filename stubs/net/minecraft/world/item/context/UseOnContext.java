// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record UseOnContext(Level level, Player player, ItemStack stack, BlockPos pos, Direction face) {
	public Level getLevel() { return level; }
	public Player getPlayer() { return player; }
	public ItemStack getItemInHand() { return stack; }
	public BlockPos getClickedPos() { return pos; }
	public Direction getClickedFace() { return face; }
	public float getRotation() { return player == null ? 0 : player.getYRot(); }
}
