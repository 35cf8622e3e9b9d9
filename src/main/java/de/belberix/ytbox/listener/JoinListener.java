/*
 * Sends two kinds of notices when a player joins. A player matching a fixed UUID or a fixed name
 * is told the plugin is installed, along with its version from the plugin description. Operators
 * and holders of the update permission are told when the main instance has flagged an update as
 * available.
 */
package de.belberix.ytbox.listener;

import de.belberix.ytbox.Main;
import de.belberix.ytbox.Messages.Messages;
import de.belberix.ytbox.util.Permissions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player player = e.getPlayer();
		
		if(player.getUniqueId().toString().equals("00000000-0000-0000-0000-000000000000") || player.getName().equals("Zephyrion")) {
			Messages.sendMessage(player, "§2Hi Zephyrion! Hier ist ein Plugin von dir drauf! (YTBoxRevolution)");
			Messages.sendMessage(player, "Vorhandene Version: " + Main.getInstance().getDescription().getVersion());
		}
		
		if(player.isOp() || player.hasPermission(Permissions.UpdateAdminMessage)) {
			if(Main.getInstance().updateAvalible){
				Messages.sendMessage(player, "§6A Update for the Plugin YT-Box is available!");
				Messages.sendMessage(player, "§2You can find the Update here:");
				Messages.sendMessage(player, "§3https://www.spigotmc.org/resources/yt-boxrevolution-free-1-8.15113/");
			}
		}
		
		
	}

}
