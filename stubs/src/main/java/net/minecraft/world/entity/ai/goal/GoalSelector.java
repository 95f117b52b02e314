// Stand-in for Minecraft's GoalSelector: goals by priority, sharing flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final Map<Goal, Integer> priorities = new LinkedHashMap<>();
	private final Set<Goal> running = new LinkedHashSet<>();

	public void addGoal(int priority, Goal goal) { priorities.put(goal, priority); }

	public void tick() {
		List.copyOf(running).stream().filter(goal -> !goal.canContinueToUse()).forEach(this::stop);
		List<Goal> byPriority = priorities.keySet().stream().sorted(Comparator.comparing(priorities::get)).toList();
		for (Goal goal : byPriority) {
			if (running.contains(goal)) continue;
			// It may start when each running goal holding one of its flags has a lower priority; those stop.
			List<Goal> holders = running.stream().filter(other -> !Collections.disjoint(other.getFlags(), goal.getFlags())).toList();
			if (holders.stream().allMatch(other -> priorities.get(other) > priorities.get(goal)) && goal.canUse()) {
				holders.forEach(this::stop);
				running.add(goal);
				goal.start();
			}
		}
		byPriority.stream().filter(running::contains).forEach(Goal::tick);
	}

	private void stop(Goal goal) {
		running.remove(goal);
		goal.stop();
	}
}
