package de.belberix.ytbox.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The one sign of each arena, found by its block's location, since Arena rewrites the sign's
 * text. It is kept in SetupUtil's file both ways: "Arenas.NAME.Sign" holds the block as
 * "world,x,y,z", and "Signs.world,x,y,z" the arena's name.
 */
public class SignUtil {
	
	public static void addSign(String arena, Location loc) {
		removeSign(arena);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(SetupUtil.file);
		String block = block(loc);
		cfg.set("Arenas." + arena + ".Sign", block);
		cfg.set("Signs." + block, arena);
		SetupUtil.save(cfg);
	}
	
	public static void removeSign(String arena) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(SetupUtil.file);
		String block = cfg.getString("Arenas." + arena + ".Sign");
		if(block != null) {
			cfg.set("Signs." + block, null);
			cfg.set("Arenas." + arena + ".Sign", null);
			SetupUtil.save(cfg);
		}
	}
	
	public static boolean isArenaSign(Location loc) {
		return getArena(loc) != null;
	}
	
	/**
	 * The arena whose sign stands at this block, or null.
	 */
	public static String getArena(Location loc) {
		return YamlConfiguration.loadConfiguration(SetupUtil.file).getString("Signs." + block(loc));
	}
	
	/**
	 * The block of the arena's sign, or null while it has none.
	 */
	public static Location getSign(String arena) {
		String block = YamlConfiguration.loadConfiguration(SetupUtil.file).getString("Arenas." + arena + ".Sign");
		if(block == null) {
			return null;
		}
		String[] parts = block.split(",");
		return new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
	}
	
	private static String block(Location loc) {
		return loc.getWorld().getName() + "," + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ();
	}
}
