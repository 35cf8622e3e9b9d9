// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public interface Entity {

	Location getLocation();

	boolean teleport(Location location);

	UUID getUniqueId();
}
