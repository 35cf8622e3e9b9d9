/*
 * Turns a right-click on a sign into joining or leaving a box. A sign whose block is registered in
 * SignUtil's file adds the player to that arena. Otherwise a sign whose first line equals the
 * configured prefix and whose last line is exactly Leave removes the player. Each path checks its
 * own permission first.
 */
package de.belberix.ytbox.listener;

import de.belberix.ytbox.Messages.Messages;
import de.belberix.ytbox.util.ArenaManager;
import de.belberix.ytbox.util.Permissions;
import de.belberix.ytbox.util.SignUtil;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {

	/**
	 * A right-click on an arena sign joins its arena; on a leave sign, as SignCreateListener writes
	 * it, leaves the arena.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK || !(e.getClickedBlock().getState() instanceof Sign)) {
			return;
		}
		Sign sign = (Sign) e.getClickedBlock().getState();
		// Registration is checked before the text, so an arena sign joins whatever its lines say
		// and is never read as a leave sign.
		if(SignUtil.isArenaSign(sign.getLocation())) {
			if(!player.hasPermission(Permissions.playerJoin)) {
				Messages.sendMessage(player, Messages.getNoPermissions());
				return;
			}
			ArenaManager.addPlayer(player, SignUtil.getArena(sign.getLocation()));
		}else if(sign.getLine(0).equals(Messages.getSignPrefix()) && sign.getLine(3).equals("Leave")) {
			if(!player.hasPermission(Permissions.playerLeave)) {
				Messages.sendMessage(player, Messages.getNoPermissions());
				return;
			}
			ArenaManager.removePlayer(player);
		}
	}
}
