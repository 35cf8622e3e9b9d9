package de.belberix.ytbox.util;

import de.belberix.ytbox.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Arenas and their signs, kept in arenas.yml in the plugin folder so they outlive a restart. Each
 * arena is stored under "Arenas.NAME" with its spawn; SignUtil adds its sign there.
 */
public class SetupUtil {
	
	static final File file = new File(Main.getInstance().getDataFolder(), "arenas.yml");
	
	public static boolean existArena(String arena) {
		return YamlConfiguration.loadConfiguration(file).getString("Arenas." + arena + ".World") != null;
	}
	
	public static void createArena(String arena, Location loc) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String path = "Arenas." + arena + ".";
		cfg.set(path + "World", loc.getWorld().getName());
		cfg.set(path + "X", loc.getX());
		cfg.set(path + "Y", loc.getY());
		cfg.set(path + "Z", loc.getZ());
		cfg.set(path + "Yaw", loc.getYaw());
		cfg.set(path + "Pitch", loc.getPitch());
		save(cfg);
	}
	
	/**
	 * Drops the arena together with its sign.
	 */
	public static void deleteArena(String arena) {
		SignUtil.removeSign(arena);
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Arenas." + arena, null);
		save(cfg);
	}
	
	public static Location getSpawnLocation(String arena) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String path = "Arenas." + arena + ".";
		return new Location(Bukkit.getWorld(cfg.getString(path + "World")), cfg.getDouble(path + "X"), cfg.getDouble(path + "Y"),
				cfg.getDouble(path + "Z"), (float) cfg.getDouble(path + "Yaw"), (float) cfg.getDouble(path + "Pitch"));
	}
	
	static void save(YamlConfiguration cfg) {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
