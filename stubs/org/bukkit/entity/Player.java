// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender {

	PlayerInventory getInventory();

	void updateInventory();

	void setLevel(int level);

	int getLevel();

	void setExp(float exp);

	float getExp();
}
