// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.inventory;

public interface PlayerInventory {

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	ItemStack[] getArmorContents();

	/** null empties the armour. */
	void setArmorContents(ItemStack[] items);

	/** Empties the contents, not the armour. */
	void clear();
}
