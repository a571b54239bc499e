// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = new Builder<Player>(null).sized(0.6f, 1.8f).type;

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	private final EntityFactory<T> factory;
	float width, height;
	private ResourceKey key;

	private EntityType(EntityFactory<T> factory) { this.factory = factory; }
	public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

	@Override
	public String toString() { return key.location().toString(); }

	public static final class Builder<T extends Entity> {
		private final EntityType<T> type;
		private Builder(EntityFactory<T> factory) { type = new EntityType<>(factory); }
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

		public Builder<T> sized(float width, float height) {
			type.width = width;
			type.height = height;
			return this;
		}

		/**
		 * fireImmune and clientTrackingRange change nothing here; in Minecraft they mark the type
		 * fire-immune and set its tracking range.
		 */
		public Builder<T> fireImmune() { return this; }
		public Builder<T> clientTrackingRange(int chunks) { return this; }

		public EntityType<T> build(ResourceKey key) {
			type.key = key;
			return type;
		}
	}
}
