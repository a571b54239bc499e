// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
	private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
	/**
	 * Ignores both arguments; the game numbers ids per class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }

	public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }

	public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

	public static final class Builder extends SynchedEntityData {
		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			set(accessor, value);
			return this;
		}
	}
}
