// Stand-in for the server's event: a player clicked a slot of the view he has open. Raw slots count
// on from the open inventory's last slot into his own.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int rawSlot;
	private final ItemStack currentItem;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.currentItem = rawSlot < inventory.getSize() ? inventory.getItem(rawSlot) : whoClicked.getInventory().getItem(rawSlot - inventory.getSize());
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The view's title is the open inventory's. */
	public Inventory getView() {
		// The open inventory itself; Bukkit returns an InventoryView holding both inventories.
		return inventory;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
