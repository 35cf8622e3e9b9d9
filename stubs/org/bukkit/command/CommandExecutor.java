// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
