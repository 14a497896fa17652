/* Stand-in for the server API that the plug-in calls, not the game server. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs each task first after its delay and then every period, in ticks of the server's clock.
 */
public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private long now;

	private static class Task {
		Runnable runnable;
		long due;
		long period;
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.due = now + delay;
		task.period = period;
		tasks.add(task);
		return tasks.size();
	}

	/**
	 * Advances the clock one tick at a time, running the tasks that fall due in the order they
	 * were scheduled.
	 */
	public void tick(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			for (Task task : tasks) {
				// A zero period fires once here, while Bukkit repeats it every tick.
				if (task.due == now) {
					task.due += task.period;
					task.runnable.run();
				}
			}
		}
	}
}
