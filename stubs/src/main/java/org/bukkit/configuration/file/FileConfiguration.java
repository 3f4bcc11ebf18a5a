// Stand-in for a configuration kept in a file: its values, its defaults and its options.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	public final Map<String, Object> values = new LinkedHashMap<>();
	public final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	protected FileConfiguration() {
		super(null, "");
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public abstract void save(File file) throws IOException;
}
