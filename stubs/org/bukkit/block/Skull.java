// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.block;

import org.bukkit.SkullType;

public interface Skull extends BlockState {

	SkullType getSkullType();

	void setSkullType(SkullType type);

	String getOwner();

	boolean setOwner(String name);
}
