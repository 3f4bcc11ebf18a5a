// Stand-in for an online player: a 36-slot inventory, the inventory he has open, an empty cursor
// and the potion effects given to him; prints what opens, closes, and takes effect or ends.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
	private final UUID uniqueId;
	private final Inventory inventory = new Inventory(this, 36, "Crafting");
	private final List<PotionEffect> effects = new ArrayList<>();
	private Inventory open;

	public Player(String name) {
		super(name, false);
		uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The inventory he has open, or his own when none is. */
	public Inventory getOpenInventory() {
		return open == null ? inventory : open;
	}

	public ItemStack getItemOnCursor() {
		// Always empty here; Bukkit returns the item the player holds on the cursor.
		return new ItemStack(Material.AIR, 0);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + getName() + "] opens " + inventory);
	}

	public void closeInventory() {
		if (open != null) System.out.println("[" + getName() + "] closes " + open.getTitle());
		open = null;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		System.out.println("[" + getName() + "] gets effect " + effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.removeIf(effect -> effect.getType() == type)) System.out.println("[" + getName() + "] loses effect " + type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects);
	}
}
