// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {

	BlockState getState();

	Block getRelative(BlockFace face);

	Material getType();

	Location getLocation();
}
