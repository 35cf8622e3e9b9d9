// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Delay and period in ticks, 20 a second; returns the task id. */
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int taskId);
}
