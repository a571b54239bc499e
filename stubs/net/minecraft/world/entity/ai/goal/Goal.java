// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	boolean running;

	/**
	 * Returns false, while Minecraft's Goal declares canUse abstract.
	 */
	public boolean canUse() { return false; }
	public boolean canContinueToUse() { return canUse(); }
	public void start() {}
	public void stop() {}
	public void tick() {}
}
