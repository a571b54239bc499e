// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

public final class SynchedEntityData {
	private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }

	public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

	public static final class Builder {
		public final SynchedEntityData data = new SynchedEntityData();

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			data.values.put(accessor, value);
			return this;
		}
	}
}
