// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final String FLAME = "flame", SMALL_FLAME = "small_flame", LAVA = "lava";
}
