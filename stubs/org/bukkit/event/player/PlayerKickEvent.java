// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerKickEvent extends Event implements Cancellable {

	private final Player player;

	public PlayerKickEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() { return player; }

	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
