// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

/**
 * Holds only an isSolidRender flag, unlike Minecraft's block state.
 */
public record BlockState(boolean isSolidRender) { public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true); }
