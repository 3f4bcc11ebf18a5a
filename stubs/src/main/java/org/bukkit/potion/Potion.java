// Stand-in for the server's older potion builder. Like a server, it refuses a null type.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

public class Potion {
	private final PotionType type;

	public Potion(PotionType type) {
		this(type, 1);
	}

	public Potion(PotionType type, int level) {
		if (type == null) throw new IllegalArgumentException("Type cannot be null");
		this.type = type;
	}

	public ItemStack toItemStack(int amount) {
		ItemStack item = new ItemStack(Material.POTION, amount);
		PotionMeta meta = (PotionMeta) item.getItemMeta();
		meta.setBasePotionType(type);
		item.setItemMeta(meta);
		return item;
	}
}
