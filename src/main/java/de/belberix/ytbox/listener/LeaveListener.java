/*
 * When a tracked player quits, passes them to ArenaManager.removePlayer so the arena releases
 * them. If they were the youtuber or the player in the box, this restores their items and
 * location, and the player map no longer holds them.
 */
package de.belberix.ytbox.listener;

import de.belberix.ytbox.util.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveListener implements Listener {

	@EventHandler
	public void onPLayerQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		if(ArenaManager.isInArena(player)) {
			ArenaManager.removePlayer(player);
		}
	}
	
	public void onPLayerKick(PlayerKickEvent e) {
		Player player = e.getPlayer();
		if(ArenaManager.isInArena(player)) {
			ArenaManager.removePlayer(player);
		}
	}
}
