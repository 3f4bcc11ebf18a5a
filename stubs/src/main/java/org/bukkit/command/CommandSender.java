// Stand-in for whoever runs a command (the console or a player): prints each message it gets as
// "[NAME] text". Ops have every permission, others none.
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public class CommandSender {
	private final String name;
	public boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Any permission follows op status alone; Bukkit also grants permissions to non-ops.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** A rich message, with the address that a click on it opens. */
	public void sendMessage(BaseComponent component) {
		sendMessage(component.toLegacyText() + (component.getClickEvent() == null ? "" : " <" + component.getClickEvent().getValue() + ">"));
	}

	public CommandSender spigot() {
		return this;
	}
}
