// Stand-in for a stack of items: material, amount, data value and a meta of its own.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	/** A copy: changes reach the stack only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta != null ? meta.clone() : type == Material.POTION ? new PotionMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		// A null meta throws here, where Bukkit clears the stack's meta.
		this.meta = meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && other.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return type + (amount != 1 ? " x" + amount : "") + (data != 0 ? ":" + data : "") + (meta != null ? meta : "");
	}
}
