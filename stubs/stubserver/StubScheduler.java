// Stand-in for a Minecraft server's scheduler: the console's "tick N" runs the due tasks.
package stubserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

class StubScheduler implements BukkitScheduler {

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private int nextId = 1;
	private long now;

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		tasks.put(nextId, new Task(plugin, runnable, now + Math.max(delay, 1), period));
		return nextId++;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(task -> task.plugin == plugin);
	}

	/** Runs n ticks; a task may cancel itself or schedule another while it runs. */
	void tick(int n) {
		for (int i = 0; i < n; i++) {
			now++;
			for (Task task : new ArrayList<>(tasks.values())) {
				if (tasks.containsValue(task) && task.next <= now) {
					task.next += task.period;
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private static class Task {
		final Plugin plugin;
		final Runnable runnable;
		long next;
		final long period;

		Task(Plugin plugin, Runnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
