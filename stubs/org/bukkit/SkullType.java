// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
