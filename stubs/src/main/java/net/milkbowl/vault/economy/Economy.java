// Stand-in for Vault's economy API: the two members that the plugin calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	double getBalance(Player player);

	/**
	 * Returns nothing here; Vault's withdrawPlayer returns an EconomyResponse.
	 */
	void withdrawPlayer(Player player, double amount);
}
