// Stand-in for the server's older potion builder. Like a server, it refuses a null type, and a level
// for water.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

public class Potion {
	private final PotionType type;

	public Potion(PotionType type) {
		this.type = type;
	}

	public Potion(PotionType type, int level) {
		this(type);
		// The level goes unused; Bukkit allows only 1 or 2.
		if (type == null) throw new IllegalArgumentException("Type cannot be null");
		if (type == PotionType.WATER) throw new IllegalArgumentException("Water bottles don't have a level");
	}

	public ItemStack toItemStack(int amount) {
		ItemStack item = new ItemStack(Material.POTION, amount);
		PotionMeta meta = (PotionMeta) item.getItemMeta();
		meta.setBasePotionType(type);
		item.setItemMeta(meta);
		return item;
	}
}
