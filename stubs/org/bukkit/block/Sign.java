// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.block;

public interface Sign extends BlockState {

	String[] getLines();

	String getLine(int index);

	void setLine(int index, String line);
}
