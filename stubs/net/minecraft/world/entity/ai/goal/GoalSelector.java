// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final List<Goal> goals = new ArrayList<>();
	/**
	 * Priority is ignored here; Minecraft uses it to choose among conflicting goals.
	 */
	public void addGoal(int priority, Goal goal) { goals.add(goal); }

	public void tick() {
		for (Goal goal : goals) {
			if (goal.running && !goal.canContinueToUse()) {
				goal.running = false;
				goal.stop();
			} else if (!goal.running && goal.canUse()) {
				goal.running = true;
				goal.start();
			}
			if (goal.running) goal.tick();
		}
	}
}
