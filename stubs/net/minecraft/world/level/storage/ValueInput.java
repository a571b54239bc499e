// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.*;

public record ValueInput(Map<String, Object> values) {
	public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }
	public float getFloatOr(String key, float fallback) { return values.get(key) instanceof Float value ? value : fallback; }
}
