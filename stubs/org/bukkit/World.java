// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);
}
