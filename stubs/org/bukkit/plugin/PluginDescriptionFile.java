// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** The contents of plugin.yml. */
public final class PluginDescriptionFile {

	private final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream stream) {
		yml = new Yaml().load(stream);
	}

	public String getName() { return get("name"); }
	public String getVersion() { return get("version"); }
	public String getMain() { return get("main"); }
	public String getPrefix() { return get("prefix"); }

	/** The names under commands. */
	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		Object commands = yml.get("commands");
		return commands == null ? Collections.<String>emptySet() : ((Map<String, Object>) commands).keySet();
	}

	private String get(String key) {
		return yml.get(key) == null ? null : yml.get(key).toString();
	}
}
