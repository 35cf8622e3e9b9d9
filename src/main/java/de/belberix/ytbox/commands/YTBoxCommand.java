/*
 * Handles the plugin's player command: it rejects non-players, checks the base use permission,
 * then dispatches on the first argument. With no arguments it prints a help list, and only players
 * with the setup permission see the create and delete lines. "leave" or "l" removes the player
 * through ArenaManager. "create" and "delete" need the setup permission and an arena name, and ask
 * SetupUtil to add the arena at the sender's location or to remove it. Every path returns true, so
 * Bukkit never prints the command's usage text.
 */
package de.belberix.ytbox.commands;

import de.belberix.ytbox.Messages.Messages;
import de.belberix.ytbox.util.ArenaManager;
import de.belberix.ytbox.util.Permissions;
import de.belberix.ytbox.util.SetupUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class YTBoxCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String lable, String[] args) {
		
		//If the user is not a player send the Only Player message
		if(!(cs instanceof Player)){
			cs.sendMessage(Messages.getPrefix() + " " + Messages.getOnlyPlayer());
			return true;
		}
		Player player = (Player) cs;
			
		//Check the Permission
		if(!player.hasPermission((Permissions.cmdUse))) {
			Messages.sendMessage(player, Messages.getNoPermissions());
			return true;
		}
		
		//Display the Help Screen
		if(args.length == 0){
			Messages.sendMessage(player, "§3Commands ===>");
			Messages.sendMessage(player, "§7/" + lable + " Leave");
			if(player.hasPermission((Permissions.setupArena))) {
				Messages.sendMessage(player, "§7/" + lable + " Create [Name]");
				Messages.sendMessage(player, "§7/" + lable + " Delete [Name]");
			}
			return true;
		}
		
		// Subcommands match case-insensitively, so "CREATE" and "create" behave alike; any other
		// first word stops here with the wrong-arguments message.
		if(!args[0].equalsIgnoreCase("create") && !args[0].equalsIgnoreCase("delete") && !args[0].equalsIgnoreCase("leave") && !args[0].equalsIgnoreCase("l")) {
			Messages.sendMessage(player, Messages.getWrongArguments());
			return true;
		}
		
		if(args[0].equalsIgnoreCase("leave") || args[0].equalsIgnoreCase("l")) {
			
			//Check the Permission
			if(!player.hasPermission((Permissions.playerLeave))) {
				Messages.sendMessage(player, Messages.getNoPermissions());
				return true;
			}else if(!ArenaManager.isInArena(player)) {
				Messages.sendMessage(player, Messages.getGameYouNotInQuerry());
				return true;
			}else {
				Messages.sendMessage(player, Messages.getGameYouLeaveQuerry());
				ArenaManager.removePlayer(player);
			}
			return true;
			
		}
		
		//Check the Permission
		if(!player.hasPermission((Permissions.setupArena))) {
			Messages.sendMessage(player, Messages.getNoPermissions());
			return true;
		}	
		
		//The arena name is missing
		if(args.length == 1) {
			Messages.sendMessage(player, Messages.getNotEnoughArgs());
			return true;
		}
		
		String arena = args[1];
		
		if(args[0].equalsIgnoreCase("create")) {
			if(SetupUtil.existArena(arena)) {
				Messages.sendMessage(player, Messages.getSetupAlreadyExist());
				return true;
			}else {
				Messages.sendMessage(player, Messages.getSetupCreateArena());
				// The sender's current location is passed as the new arena's location.
				SetupUtil.createArena(arena, player.getLocation());
				return true;
			}
		}else {
			if(!SetupUtil.existArena(arena)) {
				Messages.sendMessage(player, Messages.getSetupNotExist());
				return true;
			}else {
				Messages.sendMessage(player, Messages.getSetupDeleteArena());
				SetupUtil.deleteArena(arena);
				return true;
			}
		}
	}

		

}
