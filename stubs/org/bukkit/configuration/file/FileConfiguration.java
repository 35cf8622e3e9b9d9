// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values under dotted paths ("Arena.ScreenTime" names ScreenTime inside Arena). */
public abstract class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private FileConfiguration defaults;

	public FileConfigurationOptions options() { return options; }

	/** Where a key that has no value is looked up. */
	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		// Here a stored value that is not a number gives 0, as it does in getDouble, even when the
		// defaults hold a number for this path. Bukkit would return the default's number in that
		// case.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** null removes the key. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = map.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) return;
				map.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) child;
		}
		if (value == null) map.remove(keys[keys.length - 1]); else map.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults() && defaults != null) {
			copyDefaults(defaults.root, "");
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		java.nio.file.Files.write(file.toPath(), saveToString().getBytes("UTF-8"));
	}

	protected abstract String saveToString();

	@SuppressWarnings("unchecked")
	private void copyDefaults(Map<String, Object> map, String prefix) {
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			if (entry.getValue() instanceof Map) {
				copyDefaults((Map<String, Object>) entry.getValue(), prefix + entry.getKey() + ".");
			} else if (getOwn(prefix + entry.getKey()) == null) {
				set(prefix + entry.getKey(), entry.getValue());
			}
		}
	}

	private Object get(String path) {
		Object value = getOwn(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	private Object getOwn(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
}
