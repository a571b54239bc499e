// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public final class ItemStack {
	private final Item item;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() { return item; }
	public int getCount() { return count; }
	public void consume(int amount, LivingEntity user) { if (!(user instanceof Player player && player.isCreative())) count -= amount; }
}
