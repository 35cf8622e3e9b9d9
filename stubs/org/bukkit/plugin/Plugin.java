// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.plugin;

public interface Plugin {

	boolean isEnabled();

	String getName();
}
