// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface BlockState {

	Block getBlock();

	Material getType();

	Location getLocation();

	/** Writes this state back to its block. */
	boolean update();
}
