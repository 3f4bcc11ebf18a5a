// Stand-in for the server's plugin type: what callers reach through the plugin manager.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();

	void saveConfig();

	void reloadConfig();
}
