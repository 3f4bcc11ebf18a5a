// Stand-in for an inventory: numbered slots under a title. A player's own prints each item added
// to it or taken from it.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class Inventory {
	private final Object holder;
	private final ItemStack[] items;
	private final String title;

	public Inventory(Object holder, int size, String title) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts each item into the first free slot. */
	public void addItem(ItemStack... add) {
		// Bukkit merges like stacks and returns leftovers; here an item without a free slot is
		// lost.
		for (ItemStack item : add)
			for (int slot = 0; slot < items.length; slot++)
				if (items[slot] == null) {
					items[slot] = item;
					print("+ ", item);
					break;
				}
	}

	/** Takes out the first stack equal to each item. */
	public void removeItem(ItemStack... remove) {
		for (ItemStack item : remove)
			for (int slot = 0; slot < items.length; slot++)
				if (item.equals(items[slot])) {
					items[slot] = null;
					print("- ", item);
					break;
				}
	}

	private void print(String change, ItemStack item) {
		if (holder instanceof Player player) System.out.println("[" + player.getName() + "] " + change + item);
	}

	/** The title, then each slot's item. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title);
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null) text.append("\n  ").append(slot).append(": ").append(items[slot]);
		return text.toString();
	}
}
