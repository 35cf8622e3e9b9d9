/*
 * Protects blocks around arenas: players tracked in an arena can neither break nor place blocks.
 * Breaking a registered arena sign needs the sign setup permission. Without it the break is
 * cancelled; with it the sign is unregistered from its arena and the block breaks normally.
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
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener{


	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player player = e.getPlayer();
		if(ArenaManager.isInArena(player)) {
			e.setCancelled(true);
			return;
		}
		// The block state is checked as a Sign first, so SignUtil is only asked about sign blocks.
		if (e.getBlock().getState() instanceof Sign) {
			if (SignUtil.isArenaSign(e.getBlock().getLocation())) {
				if(!player.hasPermission((Permissions.setupSign))) {
					Messages.sendMessage(player, Messages.getNoPermissions());
					e.setCancelled(true);
					return;
				}else {
					SignUtil.removeSign(SignUtil.getArena(e.getBlock().getLocation()));
					Messages.sendMessage(player, Messages.getSetupSignDelete());
					return;
				}
			}
		}
	}
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player player = e.getPlayer();
		if(ArenaManager.isInArena(player)) {e.setCancelled(true);}
	}
}
