// Stand-in for a plugin's command, as plugin.yml declares it: runs its executor, if one is set.
package org.bukkit.command;

public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission test or usage message here, unlike Bukkit's PluginCommand.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
