// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
	/**
	 * Identifiers here, not registry keys.
	 */
	public static final Identifier ENTITY_TYPE = Identifier.withDefaultNamespace("entity_type");
	public static final Identifier ITEM = Identifier.withDefaultNamespace("item");
	public static final Identifier CREATIVE_MODE_TAB = Identifier.withDefaultNamespace("creative_mode_tab");
}
