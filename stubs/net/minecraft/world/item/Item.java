// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;

public class Item {
	private final ResourceKey id;
	public Item(Properties properties) { id = properties.id; }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

	@Override
	public String toString() { return id.location().toString(); }

	public static class Properties {
		private ResourceKey id;
		EntityType<?> spawnEgg;

		public Properties setId(ResourceKey id) {
			this.id = id;
			return this;
		}

		/**
		 * fireResistant, rarity and stacksTo are ignored here; in Minecraft they set the item's
		 * components.
		 */
		public Properties fireResistant() { return this; }
		public Properties rarity(Rarity rarity) { return this; }
		public Properties stacksTo(int size) { return this; }

		public Properties spawnEgg(EntityType<?> type) {
			spawnEgg = type;
			return this;
		}
	}
}
