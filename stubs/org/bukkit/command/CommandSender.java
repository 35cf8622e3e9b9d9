// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
