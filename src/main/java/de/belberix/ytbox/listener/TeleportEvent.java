/*
 * Cancels every teleport of a player tracked in an arena, at HIGHEST priority so it runs after
 * listeners of lower priority.
 */
package de.belberix.ytbox.listener;

import de.belberix.ytbox.util.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TeleportEvent implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onTeleport(PlayerTeleportEvent e) {
		Player player = e.getPlayer();
		
		if(ArenaManager.isInArena(player)) {e.setCancelled(true);}
	}
}
