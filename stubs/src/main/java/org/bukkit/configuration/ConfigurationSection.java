// Stand-in for a part of a configuration, reached by dotted paths. A value not set falls back to
// its default.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationSection {
	private final FileConfiguration root;
	private final String path;

	protected ConfigurationSection(FileConfiguration root, String path) {
		this.root = root == null ? (FileConfiguration) this : root;
		this.path = path;
	}

	private String full(String relative) {
		return path.isEmpty() ? relative : path + "." + relative;
	}

	/** A value, or a section for a map; null when neither the values nor the defaults hold it. */
	public Object get(String relative) {
		Object value = find(root.values, full(relative));
		if (value == null) value = find(root.defaults, full(relative));
		return value instanceof Map ? new ConfigurationSection(root, full(relative)) : value;
	}

	public String getString(String relative) {
		Object value = get(relative);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String relative) {
		return getBoolean(relative, false);
	}

	public boolean getBoolean(String relative, boolean def) {
		return get(relative) instanceof Boolean value ? value : def;
	}

	/** Whether a value is set, leaving defaults aside. */
	public boolean isSet(String relative) {
		// Defaults never count here; Bukkit's isSet counts them when copyDefaults is on.
		return find(root.values, full(relative)) != null;
	}

	public ConfigurationSection getConfigurationSection(String relative) {
		return get(relative) instanceof ConfigurationSection section ? section : null;
	}

	/** The keys directly under this section, with those of its defaults when they are copied. */
	public Set<String> getKeys(boolean deep) {
		// deep is ignored; Bukkit lists nested paths too when it is true.
		Set<String> keys = new LinkedHashSet<>();
		for (Map<String, Object> map : root.options().copyDefaults() ? List.of(root.values, root.defaults) : List.of(root.values))
			if ((path.isEmpty() ? map : find(map, path)) instanceof Map<?, ?> section)
				section.keySet().forEach(key -> keys.add(key.toString()));
		return keys;
	}

	public ConfigurationSection createSection(String relative) {
		put(root.values, full(relative), new LinkedHashMap<String, Object>());
		return new ConfigurationSection(root, full(relative));
	}

	public void addDefault(String relative, Object value) {
		put(root.defaults, full(relative), value);
	}

	private static Object find(Map<String, Object> map, String path) {
		Object value = map;
		for (String key : path.split("\\."))
			value = value instanceof Map<?, ?> section ? section.get(key) : null;
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> map, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		map.put(keys[keys.length - 1], value);
	}
}
