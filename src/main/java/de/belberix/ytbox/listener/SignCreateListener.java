/*
 * Turns a sign whose first line is "[ytbox]" into a plugin sign, but only when the writer has the
 * sign setup permission. A second line of "leave" makes a leave sign. Otherwise the second line
 * must name an existing arena; the sign is then rewritten with the no-youtuber status and
 * registered with SignUtil. A missing permission or an unknown arena cancels the change and sends
 * a message.
 */
package de.belberix.ytbox.listener;

import de.belberix.ytbox.Messages.Messages;
import de.belberix.ytbox.enums.BoxStats;
import de.belberix.ytbox.util.Permissions;
import de.belberix.ytbox.util.SetupUtil;
import de.belberix.ytbox.util.SignUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignCreateListener implements Listener{
	
	@EventHandler
	public void onSignCreate(SignChangeEvent e) {
		Player player = e.getPlayer();
		if(e.getLine(0).equalsIgnoreCase("[ytbox]")) {
			if(!player.hasPermission((Permissions.setupSign))) {
				Messages.sendMessage(player, Messages.getNoPermissions());		
				e.setCancelled(true);
				return;
			}else {
				// The leave sign is only restyled; unlike arena signs it is not registered with
				// SignUtil.
				if(e.getLine(1).equalsIgnoreCase("leave")) {
					e.setLine(0, Messages.getSignPrefix());
					e.setLine(1, "");
					e.setLine(2, "§2§m============");
					e.setLine(3, "Leave");
					return;
				}else {
					String arena = e.getLine(1);
					if(!SetupUtil.existArena(arena)) {
						Messages.sendMessage(player, Messages.getSetupNotExist());
						e.setCancelled(true);
						return;
					}else {
						e.setLine(0, Messages.getSignPrefix());
						e.setLine(1, arena);
						e.setLine(2, "§3|=---=|");
						e.setLine(3, BoxStats.NoYoutuber.getSignState());
						SignUtil.addSign(arena, e.getBlock().getLocation());
						Messages.sendMessage(player, Messages.getSetupSignCreate());
						return;
					}
				}
			}
		}
	}

}
