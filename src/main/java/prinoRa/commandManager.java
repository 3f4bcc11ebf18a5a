/*
 * Handles the /bar command by routing the first argument to a subcommand, checking that
 * subcommand's permission, and replying with configured text held in static fields on Main. The
 * gui/open branch creates a fresh inventory in the static barMenu and then calls createMenu, which
 * fills it from config and Main.drinkList before the inventory is opened. That order matters
 * because createMenu writes into whatever barMenu holds at the time. The setsanity and resetsanity
 * branches write into Main.playersSanity, keyed by player UUID. Every branch is gated on
 * Main.enablePlugin.
 */
package prinoRa;

import java.util.Arrays;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class commandManager implements CommandExecutor {
	
	/**
	 * Replaced each time a menu is opened, so it holds only the most recently created inventory,
	 * and createMenu fills that one.
	 */
	public static Inventory barMenu;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// The flag is compared as text, so only the exact lowercase string "true" enables the
			// commands; anything else takes the not-available branch at the end.
			if (Main.enablePlugin.equals("true"))
			{
				Player player = null;
				
				// A bare /bar is re-dispatched as /bar gui for players and /bar help for the
				// console, so those branches do the permission checks.
				if (args.length <= 0) { if (sender instanceof Player) { player = (Player) sender; Bukkit.dispatchCommand(player, "bar gui"); } else { Bukkit.dispatchCommand(sender, "bar help"); } }
				else
				{
				if (args[0].equalsIgnoreCase("gui") || args[0].equalsIgnoreCase("open"))
				{
					// Opening the menu for another player needs both a second argument and the
					// permission on the sender; without either, control falls to the else branch,
					// which opens the menu for the sender instead.
					if (args.length >= 2 && (sender.hasPermission("prinora.bar") || sender.hasPermission("prinora.*") || sender.isOp()))
					{
					    try
					    {
					        // getPlayer returns null for a name that is not online, and the
					        // hasPermission call below then throws; the catch turns that into the
					        // player-not-online reply to the sender.
					        Player target = Bukkit.getServer().getPlayer(args[1]);
					        // The target's own permission is checked as well, and on failure the
					        // no-permission message goes to the target, not to the sender.
					        if (target.hasPermission("prinora.bar") || target.hasPermission("prinora.*") || target.isOp())
					        {
					        // The inventory must exist before createMenu runs, because createMenu
					        // places its items straight into barMenu.
					        barMenu = Bukkit.createInventory(null, Main.menuSlots, ChatColor.translateAlternateColorCodes('&', Main.bartenderTitle));
					        createMenu(target);
					        target.openInventory(barMenu);
					        }
					        else
					        {
					        	target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix) + ChatColor.translateAlternateColorCodes('&', Main.noPermission));
					        }
			        }
				    catch(Exception Offline)
				    {
				        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix) + ChatColor.translateAlternateColorCodes('&', Main.playerNotOnline));
				    }
					}
					else
					{
					  if (sender instanceof Player)
				      {
						  player = (Player) sender;
						  if (player.hasPermission("prinora.bar") || player.hasPermission("prinora.*") || player.isOp())
						  {
                          barMenu = Bukkit.createInventory(null, Main.menuSlots, ChatColor.translateAlternateColorCodes('&', Main.bartenderTitle));
						  createMenu(player);
                          player.openInventory(barMenu);
						  }
						  else
				          {
				        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix) + ChatColor.translateAlternateColorCodes('&', Main.noPermission));
				          }
				      }
				    }
				}
				else if (args[0].equalsIgnoreCase("drunklevel") || args[0].equalsIgnoreCase("checkdrunk"))
				{
					if (sender instanceof Player)
			        {
			  		  player = (Player) sender;
			  		  if (player.hasPermission("prinora.check") || player.hasPermission("prinora.*") || player.isOp())
			  		  {
			  			// This builds the same text as the standalone check command, with the
			  			// sender's stored value wrapped in bold red and followed by a reset to
			  			// white.
			  			String fixedSyntax = Main.sanityMessage.replace("{keyword}", Main.sanityKeyword).replace("{sanity}", "&c&l" + Main.playersSanity.get(player.getUniqueId()) + "&f").replace("{keyword}", Main.sanityKeyword);
			  		    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + fixedSyntax));
			  		  }
			  		  else
			  		  {
			  		    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix) + ChatColor.translateAlternateColorCodes('&', Main.noPermission));
			  		  }
			        }
			        else
			        {
			          System.out.println("This command can be executed by player only!");
			        }
				}
				else if (args[0].equalsIgnoreCase("setsanity"))
				{
					if (sender instanceof Player)
					{
						player = (Player) sender;
						if (player.hasPermission("prinora.setsanity") || player.hasPermission("prinora.*") || player.isOp()) {
						      // Exactly three arguments are required, and the third must parse as
						      // an int; /bar setsanity Steve 50 passes, while a missing or decimal
						      // value shows the usage line.
						      if (args.length == 3 && isNumeric(args[2]))
						      {
						        Player target = Bukkit.getServer().getPlayer(args[1]);
						        if (target == null) { player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.playerNotOnline)); }
						        else
						        {
						          // A value is accepted only when it is above wastedSanity and at
						          // most maxSanity, both parsed from config strings; with 0 and
						          // 100, 0 is rejected and 100 accepted.
						          if ((isNumeric(args[2])) && (Integer.parseInt(args[2]) <= Integer.parseInt(Main.maxSanity)) && (Integer.parseInt(args[2]) > Integer.parseInt(Main.wastedSanity)))
						          {
						  			String fixedSyntax = Main.setSanityMessage.replace("{player}", args[1]).replace("{keyword}", Main.sanityKeyword).replace("{sanity}", args[2]).replace("{keyword}", Main.sanityKeyword);
						            player.sendMessage(ChatColor.translateAlternateColorCodes('&', fixedSyntax));
						            // The new value replaces any earlier one stored for the
						            // target's UUID.
						            Main.playersSanity.put(target.getUniqueId(), Integer.parseInt(args[2]));
						          }
						          else
						          {
						  			// The shown range starts one above wastedSanity to match the
						  			// strict comparison, so limits of 0 and 100 display as 1-100.
						  			String fixedSyntax = Main.setSanityWrong.replace("{keyword}", Main.sanityKeyword).replace("{range}", String.valueOf(Integer.parseInt(Main.wastedSanity) + 1) + "-" + Main.maxSanity + "§r");
						      		player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + fixedSyntax));
						          }
						        }
						      }
						      else
						      {
						        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + "Usage: &f/bar setsanity [player] [sanity]"));
						      }
						}
						else
						{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.noPermission));
						}
					}
				}
				else if (args[0].equalsIgnoreCase("resetsanity"))
				{
					if (sender instanceof Player)
					{
						player = (Player) sender;
						if (player.hasPermission("prinora.resetsanity") || player.hasPermission("prinora.*") || player.isOp())
						{
						 if (args.length == 2)
					      {
						    Player target = Bukkit.getServer().getPlayer(args[1]);
						    if (target == null) { player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.playerNotOnline)); }
						    else
						    {
						  		String fixedSyntax = Main.resetSanityMessage.replace("{player}", "&l" + target.getName() + "&f").replace("{keyword}", Main.sanityKeyword);
						      player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + fixedSyntax));
						      // Resetting restores the configured maximum, parsed from its string
						      // each time.
						      Main.playersSanity.put(target.getUniqueId(), Integer.parseInt(Main.maxSanity));
						    }
					      }
					    else
					    {
					      player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + "Usage: &f/bar resetsanity [player]"));
					    }
						}
						else
						{
					    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.noPermission));
						}
					}
				}
				else if (args[0].equalsIgnoreCase("reload"))
				{
					if (sender instanceof Player)
					{
					    player = (Player) sender;
					    if (player.hasPermission("prinora.reload") || player.hasPermission("prinora.*") || player.isOp())
					    {
                        try {
						// For a player, any exception from the reload is only printed to the
						// server log, and the confirmation is skipped.
						Main.reloadConfigValues();
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix) + ChatColor.translateAlternateColorCodes('&', Main.reloadMessage));
                        		} catch (Exception e) { e.printStackTrace(); }
					    }
					    else
					    {
					    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix) + ChatColor.translateAlternateColorCodes('&', Main.noPermission));
					    }
					}
					else
					{
					// A console reload prints the translated reload message to standard output,
					// without the prefix.
					Main.reloadConfigValues();
					System.out.println(ChatColor.translateAlternateColorCodes('&', Main.reloadMessage));						
					}
				}
				else if (args[0].equalsIgnoreCase("help"))
				{
					// Senders without the help permission get no reply at all.
					if (sender.hasPermission("prinora.help") || sender.hasPermission("prinora.*") || sender.isOp())
					{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l" + "________[ prinoRa ]" + "&6_______________________ "));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Bar /Bartender: &fShows you bar GUI menu"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Bar &7GUI/Open [player]: &fShows you/player bar GUI menu"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Drunk /DrunkLevel: &fShows you your {keyword} level".replace("{keyword}", Main.sanityKeyword)));
						// The three admin lines are listed only for holders of the wildcard
						// permission or operators, not for holders of the individual setsanity,
						// resetsanity or reload permissions.
						if (sender.hasPermission("prinora.*") || sender.isOp())
						{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Bar &7SetSanity &7[name] [Percentage]&7: &fGives {keyword} to player".replace("{keyword}", Main.sanityKeyword)));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Bar &7ResetSanity &7[name]&7: &fResets player's {keyword}".replace("{keyword}", Main.sanityKeyword)));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Bar &7Reload: &fReloads plugin's configuration file"));
						}
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Bar &7Help: &fShows you this menu"));
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6/Bar &7Info: &fShows you plugin's info"));
					}
				}
				else if (args[0].equalsIgnoreCase("info"))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l" + "_[ prinoRa ]" + "_____ "));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6Author: &f&lExampleDev"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + "» &6Version: &7&l" + "v" + Main.mainVersion));
					// A TextComponent sent through the spigot() API makes the line clickable,
					// which a plain sendMessage string cannot do.
					final TextComponent thread = new TextComponent(ChatColor.translateAlternateColorCodes('&', "&7&nClick here to visit the official resource thread."));
					thread.setClickEvent( new ClickEvent(ClickEvent.Action.OPEN_URL, "https://resources.example/prinora/"));
					thread.setBold(true);
					sender.spigot().sendMessage(thread);
				}
				else
				{
					// Unknown subcommands fall back to the help listing.
					Bukkit.dispatchCommand(sender, "bar help");
				}
				if (args.length <= 0) { Bukkit.dispatchCommand(sender, "prinora help"); }
			}
			}
			else
			{
			// Players get the prefixed message, while the console gets it on standard output.
			if (sender instanceof Player)
	        {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix) + ChatColor.translateAlternateColorCodes('&', Main.notAvailable));
	        }
	        else
	        {
	        System.out.println(ChatColor.translateAlternateColorCodes('&', Main.notAvailable));
	        }
			}
			
		return true;
	}
	
	/**
	 * Fills barMenu in three layers, each able to overwrite the one before: an optional filler
	 * item in every slot, then each drink at its configured slot, then the exit item at
	 * Main.exitSlot.
	 */
	public void createMenu(Player player)
	{
		// ->Creates the bar GUI menu
	    
		int slots = Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("menuSlots"));
		
		// The filler is placed only when an emptyMaterial entry exists in the config.
		if (!(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("emptyMaterial") == null))
		{
			String emptyMaterial = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("emptyMaterial.material").toUpperCase();
			ItemStack empty;
			// A given data value becomes the item's data byte; if reading or parsing it throws, as
			// for a missing or non-numeric entry, the catch builds the plain item instead.
			try {
			if (Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("emptyMaterial.data").isEmpty() && Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("emptyMaterial.data").equalsIgnoreCase("0"))
			{
				empty = new ItemStack(Material.getMaterial(emptyMaterial), 1);
				
			}
			else
			{
				Integer data = Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("emptyMaterial.data"));
				empty = new ItemStack(Material.getMaterial(emptyMaterial), 1, data.byteValue());
			}
			}
			catch (Exception e)
			{
				empty = new ItemStack(Material.getMaterial(emptyMaterial), 1);
			}
			ItemMeta emptyMeta = empty.getItemMeta();
			// A single space is the default name, and it is kept when the title entry cannot be
			// read.
			String emptyTitle = " ";
			try
			{
				emptyTitle = ChatColor.translateAlternateColorCodes('&', Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("emptyMaterial.title"));
			}
			catch (Exception e1)
			{
				emptyTitle = " ";
			}
			emptyMeta.setDisplayName(emptyTitle);
			empty.setItemMeta(emptyMeta);
			
			// The same ItemStack goes into every slot, and drinks and the exit item overwrite
			// their own slots afterwards.
			for (int i = 0; i < slots; i++)
				barMenu.setItem(i, empty);
		}
		
		String exitMaterial = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("exitMaterial").toUpperCase();
		
		ItemStack exitItem = new ItemStack(Material.getMaterial(exitMaterial), 1); // EXIT ITEM MATERIAL
			ItemMeta exitMeta = exitItem.getItemMeta();
			exitMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.bartenderExit)); // EXIT NAME(TITLE)
			exitItem.setItemMeta(exitMeta);
			
			// Drinks are read from Main.drinkList by index, so drinksAmount must not exceed the
			// list's size.
			for (int j = 0; j < Main.drinksAmount; j++)
			{
				ItemStack potion = new ItemStack(Material.POTION, 1);
				PotionMeta potionMeta = (PotionMeta) potion.getItemMeta();
				Double newMathDur = 0.0;
				String fixedLore = "";
				
				String name = Main.drinkList.get(j).getName();
				String color = Main.drinkList.get(j).getColor();
				int slot = Main.drinkList.get(j).getSlot();
				String lore = Main.drinkList.get(j).getLore();
				double dur = Main.drinkList.get(j).getDuration();
				double price = Main.drinkList.get(j).getPrice();
				int sanityReduce = Main.drinkList.get(j).getSanity();
				Color previewColor = Main.drinkList.get(j).getpreviewColor();
				
				// The duration is multiplied by 20 and by 60, so a duration of 2 becomes 2400.0.
				// That number is what {durationTime} in the lore shows, while the duration line
				// below divides it back to 2.0.
				newMathDur = dur * 20 * 60;

				fixedLore = lore.replace("{durationTime}", String.valueOf(newMathDur));

				// Every drink gets the same healing effect of 4000 ticks at amplifier 1, whatever
				// its configured duration.
				PotionEffect effect = new PotionEffect(PotionEffectType.HEAL, 4000, 1);
				
				// ->Code for preview's color
				try {
				// On server versions whose PotionMeta has no setColor, the call throws
				// NoSuchMethodError, so the preview colour is skipped while the rest of the meta
				// still applies.
				potionMeta.setColor(previewColor);
				} catch (NoSuchMethodError e) {}
				potionMeta.addCustomEffect(effect, true);
				potionMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', color + name));
				// The lore lines run in this order: the drink's lore, its duration, its sanity
				// cost shown as a percentage, a blank spacer, then its price.
				potionMeta.setLore(Arrays.asList(
						ChatColor.translateAlternateColorCodes('&', fixedLore)
						,ChatColor.translateAlternateColorCodes('&', Main.durationKeyword + ": &f" + (newMathDur / 20 / 60))
						,ChatColor.translateAlternateColorCodes('&', Main.sanityKeyword + ": &c-" + "%" + sanityReduce)
						," "
						,ChatColor.translateAlternateColorCodes('&', Main.priceKeyword + ": &a$" + price)
						));
				potion.setItemMeta(potionMeta);
				barMenu.setItem(slot, potion);

			}
			// The exit item is placed last, so it wins if its slot coincides with a filler or
			// drink slot.
			barMenu.setItem(Main.exitSlot, exitItem);
	}
	
	/**
	 * Returns true only when the string parses as a Java int, so "12" and "-3" pass. "1.5", an
	 * out-of-range number and null all fail, because each raises NumberFormatException.
	 */
	public static boolean isNumeric(String s) {
	    try {
	        Integer.parseInt(s);
	    } catch(NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}


}
