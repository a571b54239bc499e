// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey(Identifier registry, Identifier location) {
	public static ResourceKey create(Identifier registry, Identifier location) { return new ResourceKey(registry, location); }
}
