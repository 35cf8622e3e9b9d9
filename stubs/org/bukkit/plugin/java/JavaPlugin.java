// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(resource("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	public JavaPlugin() {
		for (String name : description.getCommands()) {
			commands.put(name, new PluginCommand(name));
		}
	}

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}

	/** Marks the plug-in, then runs onEnable or onDisable. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) onEnable(); else onDisable();
		}
	}

	public boolean isEnabled() { return enabled; }
	public String getName() { return description.getName(); }
	public PluginDescriptionFile getDescription() { return description; }
	public Server getServer() { return Bukkit.getServer(); }
	/**
	 * Here the folder is always plugins/NAME under the working directory; Bukkit takes it from the
	 * plug-in loader.
	 */
	public File getDataFolder() { return new File("plugins", getName()); }
	public PluginCommand getCommand(String name) { return commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(resource("config.yml")));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		if (!new File(getDataFolder(), "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/** Copies a resource of the plug-in into its data folder. */
	public void saveResource(String path, boolean replace) {
		File out = new File(getDataFolder(), path);
		try (InputStream in = resource(path)) {
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private InputStream resource(String path) {
		return getClass().getClassLoader().getResourceAsStream(path);
	}
}
