// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private boolean copyDefaults;

	/** With true, save writes the default values of keys that have none. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	boolean copyDefaults() {
		return copyDefaults;
	}
}
