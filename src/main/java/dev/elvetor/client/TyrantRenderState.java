package dev.elvetor.client;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/** Render state carrying the cast pose, attack and enraged values driving the model pose. */
public final class TyrantRenderState extends LivingEntityRenderState {
	/**
	 * A value of 0 means no cast pose, and the model only reacts to poses 1 to 3.
	 */
	public int castPose;
	public int attackTicks;
	public boolean enraged;
}
