// Stand-in for a player on a Minecraft server: the messages it gets are printed as "[to NAME] TEXT".
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StubPlayer implements Player {

	private final StubServer server;
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private Location location;
	private int level;
	private float exp;
	private ItemStack[] contents = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];

	private final PlayerInventory inventory = new PlayerInventory() {
		@Override public ItemStack[] getContents() { return contents.clone(); }
		@Override public void setContents(ItemStack[] items) { contents = items.clone(); }
		@Override public ItemStack[] getArmorContents() { return armor.clone(); }
		@Override public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : items.clone(); }
		@Override public void clear() { contents = new ItemStack[36]; }
	};

	StubPlayer(StubServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	/** "op" makes the player an operator, anything else is a permission. */
	void grant(String permission) {
		if (permission.equals("op")) op = true; else permissions.add(permission);
	}

	void give(ItemStack item) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				contents[i] = item;
				return;
			}
		}
	}

	String describe() {
		return name + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + ", level " + level + ", exp " + exp
				+ ", inventory " + items(contents) + ", armour " + items(armor);
	}

	private static List<String> items(ItemStack[] stacks) {
		List<String> items = new ArrayList<>();
		for (ItemStack stack : stacks) {
			if (stack != null) items.add(stack.getAmount() + " " + stack.getType());
		}
		return items;
	}

	/** Fires PlayerTeleportEvent; the player moves unless a listener cancelled it. */
	@Override
	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this);
		server.callEvent(event);
		if (!event.isCancelled()) location = to;
		return !event.isCancelled();
	}

	@Override public Location getLocation() { return location; }
	/**
	 * This is the offline-mode UUID derived from the name; an online-mode server uses the
	 * account's UUID.
	 */
	@Override public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	/**
	 * Prints to standard output instead of sending to a client.
	 */
	@Override public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
	@Override public String getName() { return name; }
	@Override public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
	@Override public boolean isOp() { return op; }
	@Override public PlayerInventory getInventory() { return inventory; }
	/**
	 * Does nothing here; on a server it resends the inventory to the client.
	 */
	@Override public void updateInventory() {}
	@Override public void setLevel(int level) { this.level = level; }
	@Override public int getLevel() { return level; }
	@Override public void setExp(float exp) { this.exp = exp; }
	@Override public float getExp() { return exp; }
}
