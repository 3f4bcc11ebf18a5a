// Stand-in for the server's plugin base class: reads plugin.yml from its own class loader, keeps
// its config in plugins/<name>/config.yml and its commands by name and alias.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final Map<String, Command> commands = new HashMap<>();
	private YamlConfiguration config;
	private boolean enabled;

	/**
	 * Works under any class loader, unlike Bukkit, whose constructor throws unless a plugin class
	 * loader loaded the class.
	 */
	public JavaPlugin() {
		description.getCommands().forEach((name, values) -> {
			Command command = new Command();
			commands.put(name, command);
			Object aliases = values == null ? null : values.get("aliases");
			for (Object alias : aliases instanceof List<?> list ? list : aliases == null ? List.of() : List.of(aliases))
				commands.put(alias.toString(), command);
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Enables or disables the plugin, calling onEnable or onDisable when that changes. */
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		if (enabled) onEnable();
		else onDisable();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	@Override
	public void reloadConfig() {
		// Reads only the file on disk, unlike Bukkit, which also sets the jar's own config.yml as
		// defaults.
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
	}

	@Override
	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
