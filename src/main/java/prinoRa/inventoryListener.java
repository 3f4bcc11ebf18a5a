/*
 * Runs when a player clicks in the bartender menu, which it recognises by its title, and cancels
 * the click. Clicking the item named as the exit closes the menu. Clicking a drink charges its
 * price through Main.economy and gives the player a potion. The potion carries the drink's
 * coloured name, preview colour and effect, plus a sanity lore line that
 * mainListener.hasSanityLore looks for when the potion is drunk. After a sale the player gets a
 * message and the menu closes.
 */
package prinoRa;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class inventoryListener implements Listener {
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
	 if(event.getInventory() == null) {return;}
	 Inventory inventory = event.getInventory();
	 // The title is tested with contains on the colour-translated bartenderTitle, so a title with
	 // extra text around it still counts as the menu.
	 try
	  {
	    if(!event.getView().getTitle().contains(ChatColor.translateAlternateColorCodes('&',Main.bartenderTitle))) {return;}
	    }
	 catch (Exception e) { 
	    // older servers only expose the title through the inventory
	    if(!inventory.getTitle().contains(ChatColor.translateAlternateColorCodes('&',Main.bartenderTitle))) {return;}
	    }
		Player player = (Player) event.getWhoClicked();
		// Only the menu's own slots sell; a click in the player's inventory below is just cancelled.
		if(event.getCurrentItem() != null && event.getRawSlot() < inventory.getSize()) {
			ItemStack clicked = event.getCurrentItem();
				// Items with no meta or no display name sell nothing, but the click is still
				// cancelled at the end.
				if(clicked.getItemMeta()!=null && clicked.getItemMeta().getDisplayName()!=null) {
		if(!clicked.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Main.bartenderExit)))
		{	
			// The index s is used both as the position in Main.drinkList and as the key under
			// "bar." in the config, so the two lists must be in the same order.
			for(int s=0;s<Main.drinksAmount;s++) 
			{	
				Drink d = Main.drinkList.get(s);
				if (clicked.hasItemMeta() && clicked.getItemMeta().hasDisplayName())
				{
				// If the cursor holds a stack equal to the clicked item, that click sells nothing.
				if(!player.getItemOnCursor().equals(clicked))
				{
					// The drink's colour and name are joined and translated, then compared exactly
					// with the display name, colours included.
					String fixedName = d.getColor()+d.getName();
				if(clicked.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', fixedName)))
				{
				int durationNew=0;
				try
				{
					// Duration is configured in minutes and turned into ticks at 20 per second, so 1.5
					// becomes 1800; anything unparsable falls back to 1.
					double dur = Double.valueOf(d.getDuration());	
					durationNew = (int) (dur * 20 * 60);
				}
				catch (Exception e)
				{
					durationNew=1;
				}
				// A balance strictly below the price is refused; a balance equal to the price is
				// enough to buy.
				if(Main.economy.getBalance(player)<d.getPrice())
				{
					
					// {drink} becomes the bold coloured name and {price} becomes the currency sign
					// plus the price.
					String fixedSyntax=Main.noMoney.replace("{drink}", d.getColor()+"&l"+d.getName()+"&f" ).replace("{price}", "&a&l"+Main.currency+d.getPrice()+"&f");
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix+fixedSyntax));
				}
				else
					{
					// The money is taken before the potion is built. The effect type is then
					// looked up by the upper-cased config name for the same index s.
					Main.economy.withdrawPlayer(player, d.getPrice());
    				PotionEffectType theEffect = PotionEffectType.getByName
							(
	    						Bukkit.getPluginManager().getPlugin("prinoRa")
								.getConfig().getString("bar."+s+".effects.type").toUpperCase()
							);

					    	// The legacy Potion API is tried first. If any step here throws, the
					    	// catch block builds the potion from a plain POTION stack with a
					    	// custom effect instead.
					    	try
					    	{
					    		Potion p = null;
					    		// Three effect names are mapped by hand to potion types whose
					    		// names differ from them. RESET and COMMAND are checked against
					    		// the raw config string.
					    		if(String.valueOf(theEffect).equalsIgnoreCase("REGENERATION"))
					    		{
					    			p = new Potion(PotionType.REGEN, 1);
					    		}
					    		else if (String.valueOf(theEffect).equalsIgnoreCase("INCREASE_DAMAGE"))
					    		{
					    			p = new Potion(PotionType.STRENGTH, 1);
					    		}
					    		else if (String.valueOf(theEffect).equalsIgnoreCase("HEAL"))
					    		{
					    			p = new Potion(PotionType.INSTANT_HEAL, 1);
					    		}
					    		else if (Bukkit.getPluginManager().getPlugin("prinoRa")
					    							.getConfig().getString("bar."+s+".effects.type")
					    							.equalsIgnoreCase("RESET"))
					    		{
					    			p = new Potion(PotionType.getByEffect(theEffect), 1);
					    		}
					    		else if(
				    			Bukkit.getPluginManager().getPlugin("prinoRa")
					    							.getConfig().getString("bar."+s+".effects.type")
					    							.equalsIgnoreCase("COMMAND")
					    			 )
					    		{
					    			// COMMAND drinks become plain water potions. durationNew is
					    			// not read anywhere in this path; only the fallback block uses
					    			// it.
					    			durationNew=1;
					    			p = new Potion(PotionType.WATER);
					    		}
					    		else 
					    		{
					    		p = new Potion(PotionType.getByEffect(theEffect), 1);
					    		}
					            	ItemStack item = p.toItemStack(1);
					            	PotionMeta itemM = (PotionMeta)item.getItemMeta();
					            	try {
					            	// setColor is missing on older APIs, and the NoSuchMethodError
					            	// is swallowed, so the potion keeps its default colour.
					            	itemM.setColor(d.getpreviewColor());
					            	}
					            	catch (NoSuchMethodError e) {}
					            	itemM.setDisplayName(ChatColor.translateAlternateColorCodes('&', d.getColor()+d.getName()));
					            	// With a keyword of "Sanity" and a sanity of 10, the lore
					            	// reads "Sanity: -%10" with the number part in red.
					            	itemM.setLore(Arrays.asList(
						            		ChatColor.translateAlternateColorCodes('&', Main.sanityKeyword+": &c-%"+d.getSanity())
					            			));
					            	item.setItemMeta(itemM);
				                    player.getInventory().addItem(item);
					    	}
					    	catch (Exception newerVersion)
					    	{
						    	ItemStack p = new ItemStack(Material.POTION);
				            	PotionMeta pm = (PotionMeta)p.getItemMeta();
				            	PotionEffect pe = null;
				    			// Each effect here lasts durationNew ticks at amplifier 0, the
				    			// lowest level.
				    			if(String.valueOf(theEffect).equalsIgnoreCase("REGENERATION"))
					    		{
				    				pe = new PotionEffect(PotionEffectType.REGENERATION, durationNew, 0);
					    		}
				    			else if(String.valueOf(theEffect).equalsIgnoreCase("INCREASE_DAMAGE"))
					    		{
				    				pe = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, durationNew, 0);
					    		}
				    			else if(String.valueOf(theEffect).equalsIgnoreCase("HEAL"))
					    		{
				    				pe = new PotionEffect(PotionEffectType.HEAL, durationNew, 0);
					    		}
				    			else if(Bukkit.getPluginManager().getPlugin("prinoRa")
				    							.getConfig().getString("bar."+s+".effects.type")
				    							.equalsIgnoreCase("RESET"))
					    		{
					    		}
					    		else
					    		{
					    			if(Bukkit.getPluginManager().getPlugin("prinoRa")
				    							.getConfig().getString("bar."+s+".effects.type")
				    							.equalsIgnoreCase("COMMAND"))
					    			{
					    				// Command drinks carry no effect, as in the RESET case.
					    				durationNew=1;
					    			}
					    			else 
					    			{
						    			pe = new PotionEffect(theEffect, durationNew, 0);
					    			}
					    		}
				    			
				            		 // In the RESET and COMMAND cases pe stays null and no effect is added.
				            		 if (pe != null) pm.addCustomEffect(pe, false);
				            		 try 
				            		 {
				            	 	 pm.setColor(d.getpreviewColor());
				            		 }
				            		 catch (NoSuchMethodError e) {}
						            	pm.setDisplayName(
						            				ChatColor.translateAlternateColorCodes('&', d.getColor()+d.getName()));
						            	pm.setLore(Arrays.asList(
						            		ChatColor.translateAlternateColorCodes('&', Main.sanityKeyword+": &c-%"+d.getSanity())
					            			));
				                    p.setItemMeta(pm);
				                    player.getInventory().addItem(p);
					    	}
					    	// The bought message has the prefix plus " &f" in front of it, then
					    	// the menu is closed.
					    	String fixedSyntax=Main.boughtMessage.replace("{drink}", d.getColor()+"&l"+d.getName()+"&f" ).replace("{price}", "&a&l"+Main.currency+d.getPrice()+"&f");
					    	player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix+" &f"+fixedSyntax));
					    	player.closeInventory();
					}
			}
			}
		}
		}
		} else 
		{
			// The clicked item is the exit item, so the menu just closes.
			player.closeInventory();
		}
		}
		}
	// Clicks that got past the title check are cancelled, so items can't be taken out of the menu
	// or put into it.
	event.setCancelled(true);
	}
}
