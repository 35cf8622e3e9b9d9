// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GLASS, SIGN_POST, WALL_SIGN, SKULL, DIAMOND_SWORD, APPLE
}
