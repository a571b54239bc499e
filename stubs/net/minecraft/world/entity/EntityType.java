// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f, null);

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	private final EntityFactory<T> factory;
	final float width, height;
	private final ResourceKey key;

	private EntityType(EntityFactory<T> factory, float width, float height, ResourceKey key) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.key = key;
	}

	public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

	@Override
	public String toString() { return key.location().toString(); }

	public static final class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width, height;
		private Builder(EntityFactory<T> factory) { this.factory = factory; }
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> fireImmune() { return this; }
		public Builder<T> clientTrackingRange(int chunks) { return this; }
		public EntityType<T> build(ResourceKey key) { return new EntityType<>(factory, width, height, key); }
	}
}
