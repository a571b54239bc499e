// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
	public final Map<String, Object> values = new HashMap<>();
	public void putInt(String key, int value) { values.put(key, value); }
	public void putFloat(String key, float value) { values.put(key, value); }
}
