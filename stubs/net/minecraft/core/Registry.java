// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public final class Registry<T> extends LinkedHashMap<Identifier, T> {
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// A duplicate id overwrites here; Minecraft throws instead.
		registry.put(id, value);
		return value;
	}
}
