/*
 * Keeps a sanity score for each player in Main.playersSanity, keyed by UUID. The score is set to
 * maxSanity on join and again after every death. Drinking a bar potion lowers it by that drink's
 * sanityReduce. At or below wastedSanity the player is blinded, and at or below deathSanity they
 * are killed by a console command. A potion counts as a bar drink when it has the sanity lore
 * marker and its colour-free name matches a configured displayName.
 */
package prinoRa;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class mainListener implements Listener {
	
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		// Joining overwrites any stored value, so sanity does not carry over between sessions.
		Main.playersSanity.put(e.getPlayer().getUniqueId(), Integer.parseInt(Main.maxSanity));
	} 
	
	/**
	 * MONITOR priority makes this run after the other handlers for the death.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity(); 
		if (p instanceof Player) {
			// A death at or below deathSanity is treated as a sanity death: the player gets
			// deathMessageToPlayer and, if set, everyone gets the broadcast.
			if (Main.playersSanity.get(p.getUniqueId()) <= Integer.parseInt(Main.deathSanity)) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix+Main.deathMessageToPlayer));
				// The broadcast is skipped when it is null, empty or a single space.
				if (Main.deathMessageToAll!=null 
						&& (!Main.deathMessageToAll.equalsIgnoreCase("") 
								&& !Main.deathMessageToAll.equalsIgnoreCase(" ")))
				{
					// "§r" after the name resets formatting, so the rest of the message is not
					// styled by the name.
					String fixedSyntax = ChatColor.translateAlternateColorCodes('&', 
					Main.deathMessageToAll.replace("{player}",p.getName()+"§r"));
					for(Player player:Bukkit.getOnlinePlayers())
					{
					player.sendMessage(fixedSyntax);
					}
				}
			}
		}			
		// The score is reset whether or not the death was caused by sanity.
		Main.playersSanity.put(p.getUniqueId(), Integer.parseInt(Main.maxSanity));
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerItemConsumeEvent(PlayerItemConsumeEvent e)
	{
		// Every key under "bar" is checked against the item. sanityReduce is parsed as an int, and
		// a non-numeric value throws.
		for (String s : Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getConfigurationSection("bar").getKeys(false))
		{
		String name = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+s+".displayName");
		Integer sanity = Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+s+".sanityReduce"));
		if (e.getItem() != null)
		{
		if (e.getItem().hasItemMeta() && e.getItem().getItemMeta() instanceof PotionMeta && hasSanityLore(e.getItem().getItemMeta()))
		{
		// The names are compared without their colours, so a drink whose name is part of another
		// drink's name matches only itself.
		if(ChatColor.stripColor(e.getItem().getItemMeta().getDisplayName()).equals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', name))) )
			{
			Integer currentSanity = Main.playersSanity.get(e.getPlayer().getUniqueId());
			// With a score of 100 and a sanityReduce of 30, the score drops to 70.
			Main.playersSanity.put(e.getPlayer().getUniqueId(), currentSanity-sanity);
			// For COMMAND drinks the command runs from the console only if it contains {player}.
			// All of the player's active effects are removed either way.
			if(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+s+".effects.type").equalsIgnoreCase("COMMAND"))
			{
				String cmd = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+s+".effects.command");
				if(cmd.contains("{player}"))
				{
					Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), cmd.replace("{player}", e.getPlayer().getName()));
				}
				for (PotionEffect effect : e.getPlayer().getActivePotionEffects()) e.getPlayer().removePotionEffect(effect.getType());
			}
			// With wastedSanity 50 and deathSanity 0: a score of 40 gives blindness for wastedTime
			// minutes (×1200 ticks) at amplifier 1, 60 skips to the next key, and 0 ends in a
			// kill.
			if(Main.playersSanity.get(e.getPlayer().getUniqueId())<=Integer.parseInt(Main.wastedSanity) && Main.playersSanity.get(e.getPlayer().getUniqueId())>Integer.parseInt(Main.deathSanity))
			{
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.parseInt(Main.wastedTime)*20*60, 1));
			}
			else if(Main.playersSanity.get(e.getPlayer().getUniqueId())>Integer.parseInt(Main.deathSanity)) continue;		
			else 
			{
			// The drunk potion is swapped for an empty bottle before the kill.
			e.getPlayer().getInventory().removeItem(e.getItem());
			ItemStack empty = new ItemStack(Material.GLASS_BOTTLE,1);
			e.getPlayer().getInventory().addItem(empty);
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), 
					"kill "+e.getPlayer().getName());
			}
		}
		}}}
	}
	
	/**
	 * Returns true if any lore line starts with the translated sanityKeyword followed by ": ", the
	 * prefix inventoryListener writes into each drink's lore.
	 */
	private static boolean hasSanityLore(ItemMeta meta)
	{
		if (!meta.hasLore() || meta.getLore() == null) return false;
		String marker = ChatColor.translateAlternateColorCodes('&', Main.sanityKeyword+": ");
		for (String line : meta.getLore())
		{
			if (line != null && line.startsWith(marker)) return true;
		}
		return false;
	}
	
	
	
}
