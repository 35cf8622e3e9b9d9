package de.belberix.ytbox.listener;

import de.belberix.ytbox.util.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener {

	/**
	 * Players in a box or its queue take no damage.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player && ArenaManager.isInArena((Player) e.getEntity())) {
			e.setCancelled(true);
		}
	}
}
