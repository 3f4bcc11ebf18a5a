/*
 * Starts the bar plugin. On enable it writes a default config when none exists and requires a
 * Vault economy. It then loads every message, slot number and drink from the config into public
 * static fields and lists that the rest of the plugin shares. Loading order matters: color names
 * must go into pColor before drinks are built, because each drink resolves its preview color
 * through that map. Messages must be read before online players are seeded with maxSanity.
 * reloadConfigValues repeats the message and drink loading on demand, clearing the drink list
 * first.
 */
package prinoRa;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Set first thing in onEnable. getInstance returns null until then.
	 */
	public static Main instance;
	/**
	 * Filled by setupEconomy from the services registry. It stays null when no Economy provider is
	 * registered.
	 */
	public static Economy economy;
	/**
	 * Captured once when the plugin object is created. The static loaders instead fetch the config
	 * through the plugin manager on every call.
	 */
	FileConfiguration config = getConfig();
	/**
	 * The version from the plugin description, stored into the generated config as "v" plus this
	 * value.
	 */
	public static String mainVersion;
	public static String version;
	public static String enablePlugin;
	/**
	 * Parsed from string config values with Integer.parseInt, so the default "54" becomes 54.
	 */
	public static Integer menuSlots,bartenderSlot,exitSlot;
	public static String prefix,noPermission,playerNotOnline,
	maxSanity,setSanityMessage,resetSanityMessage,setSanityWrong,
	npcCreated,npcRemoved,deathMessageToPlayer,
	deathMessageToAll,sanityMessage,reloadMessage,noMoney,currency;
	public static String wastedTime,wastedSanity,deathSanity,
	bartenderOpenMenuMessage,bartenderTexture,
	bartenderSignature,notAvailable,sanityKeyword,durationKeyword,priceKeyword,
	boughtMessage;
	public static String bartenderName,
	bartenderHead,bartenderTitle,bartenderLore,bartenderExit;
	/**
	 * Built from the bar section. onEnable appends to it, and reloadConfigValues clears it first,
	 * so each drink appears once after a reload.
	 */
	public static List<Drink> drinkList = new ArrayList<Drink>();
	/**
	 * Keyed by player UUID. onEnable seeds every player who is online at that moment with
	 * maxSanity.
	 */
	public static HashMap<UUID, Integer> playersSanity = new HashMap<UUID, Integer>();
	/**
	 * Maps the lower-case names used in effects.previewColor to Bukkit colors. A name that is not
	 * in this map gives the drink a null preview color.
	 */
	public static Map<String,Color> pColor = new HashMap<String, Color>();
	/**
	 * Counted from the top-level keys under bar at enable time. A reload does not update it.
	 */
	public static int drinksAmount = 0;	
	@Override
	public void onEnable() {
		
		instance = this;
		PluginDescriptionFile pdf = this.getDescription();
		mainVersion = pdf.getVersion();
		int pluginId = 9830;
		new Metrics(this, pluginId);
		
		// The path is resolved against the server's working directory. The defaults below are
		// registered only when that file does not exist yet.
		File configPath = new File("plugins/prinoRa/config.yml");
			if(!configPath.exists()){
				System.out.println("[prinoRa] No configuration file detected, creating new file..");
				
				try {
				config.addDefault("version", "v"+mainVersion);
				config.addDefault("enablePlugin", true);
				config.addDefault("prefix", "&f[&6theBartender&f]");
				config.addDefault("reloadMessage", "&ayou reloaded the config files successfully!");
				config.addDefault("noPermission", "&cYou don't have permission to do that!");
				config.addDefault("noMoney", "&cYou can't afford {price} for {drink} .");
				config.addDefault("notAvailable", "&6This function aren't available at this time.");
				config.addDefault("setSanityMessage", "You set {player} {keyword} level to {sanity} {keyword} successfully!");
				config.addDefault("resetSanityMessage", "You reset {player} {keyword} successfully!");
				config.addDefault("npcCreated", "&aThe bartender {npcname} created successfully!");
				config.addDefault("npcRemoved", "&aThe bartender {npcname} removed successfully!");
				config.addDefault("playerNotOnline", "&cThis player aren't online.");
				config.addDefault("sanityMessage", "Your {keyword} level is: {sanity} {keyword}");
				config.addDefault("setSanityWrong", "{keyword} level must be number between {range}");
				config.addDefault("boughtMessage", "You bought {drink} for {price} successfully!");
				config.addDefault("deathMessageToPlayer", "&cYou died of alcohol overdose");
				config.addDefault("deathMessageToAll", "&f{player} &cdied of alcohol overdose");
				config.addDefault("currency", "$");
				
				// Numeric defaults are stored as strings, and the loaders parse them later with
				// Integer.parseInt or Double.valueOf.
				config.addDefault("menuSlots", "54");
				config.addDefault("bartenderSlot", "4");
				config.addDefault("exitSlot", "49");
				config.addDefault("exitMaterial", "IRON_DOOR");
				config.createSection("emptyMaterial");
				config.addDefault("emptyMaterial.title", "&f ");
				config.addDefault("emptyMaterial.material", "GLASS");
				config.addDefault("emptyMaterial.data", "15");
				config.addDefault("bartenderName", "&6&lBartender");
				config.addDefault("bartenderTitle", "&0&lBar's Menu");
				config.addDefault("bartenderExit", "&c&lExit");
				
				config.addDefault("sanityKeyword", "&fSanity");
				config.addDefault("durationKeyword", "&7Duration");
				config.addDefault("priceKeyword", "&fPrice");
				
				// These sanity values are read into static fields as text. Only maxSanity is
				// parsed in this class, when online players are seeded.
				config.addDefault("maxSanity", "100");
				config.addDefault("wastedSanity", "30");
				config.addDefault("wastedTime", "2");
				config.addDefault("deathSanity", "10");
				
				
				// Drinks are numbered bar.0, bar.1 and so on, counting up from 0, because
				// getDrinksFromConfig reads entries by index rather than by key name.
				config.createSection("bar");
				
					config.addDefault("bar.0.displayName", "Cold Water");
					config.addDefault("bar.0.color", "&3");
					config.addDefault("bar.0.lore", "&fEffect: &9Regeneration");
					config.addDefault("bar.0.slot", "10");
					// Parsed later with Double.valueOf, so "9.99" becomes the price 9.99.
					config.addDefault("bar.0.price", "9.99");
					config.addDefault("bar.0.sanityReduce", "0");
					config.createSection("bar.0.effects");
						config.addDefault("bar.0.effects.previewColor", "aqua");
						config.addDefault("bar.0.effects.type", "REGENERATION");
						config.addDefault("bar.0.effects.duration", "1");
		    	   
					config.addDefault("bar.1.displayName", "Soda");
					config.addDefault("bar.1.color", "&7");
					config.addDefault("bar.1.lore", "&fEffect: &9Regeneration");
					config.addDefault("bar.1.slot", "11");
					config.addDefault("bar.1.price", "9.99");
					config.addDefault("bar.1.sanityReduce", "1");
					config.createSection("bar.1.effects");
						config.addDefault("bar.1.effects.previewColor", "white");
						config.addDefault("bar.1.effects.type", "REGENERATION");
						config.addDefault("bar.1.effects.duration", "1");
					
					
					config.addDefault("bar.2.displayName", "Monster Energy Drink");
					config.addDefault("bar.2.color", "&9");
					config.addDefault("bar.2.lore", "&fEffect: &aSpeed");
					config.addDefault("bar.2.slot", "12");
					config.addDefault("bar.2.price", "19.99");
					config.addDefault("bar.2.sanityReduce", "5");
					config.createSection("bar.2.effects");
						config.addDefault("bar.2.effects.previewColor", "nruy");
						config.addDefault("bar.2.effects.type", "SPEED");
						config.addDefault("bar.2.effects.duration", "1");					
					
					
					config.addDefault("bar.3.displayName", "Corona Beer");
					config.addDefault("bar.3.color", "&6");
					config.addDefault("bar.3.lore", "&fEffect: &aSpeed");
					config.addDefault("bar.3.slot", "14");
					config.addDefault("bar.3.price", "29.99");
					config.addDefault("bar.3.sanityReduce", "7");
					config.createSection("bar.3.effects");
						config.addDefault("bar.3.effects.previewColor", "olive");
						config.addDefault("bar.3.effects.type", "SPEED");
						config.addDefault("bar.3.effects.duration", "1");						
					
					
					config.addDefault("bar.4.displayName", "Heineken Beer");
					config.addDefault("bar.4.color", "&2");
					config.addDefault("bar.4.lore", "&fEffect: &aSpeed");
					config.addDefault("bar.4.slot", "15");
					config.addDefault("bar.4.price", "33.99");
					config.addDefault("bar.4.sanityReduce", "14");
					config.createSection("bar.4.effects");
						config.addDefault("bar.4.effects.previewColor", "green");
						config.addDefault("bar.4.effects.type", "SPEED");
						config.addDefault("bar.4.effects.duration", "2");	
					
					
					config.addDefault("bar.5.displayName", "Wine");
					config.addDefault("bar.5.color", "&9");
					config.addDefault("bar.5.lore", "&fEffect: &cInstant Healing");
					config.addDefault("bar.5.slot", "16");
					config.addDefault("bar.5.price", "24.99");
					config.addDefault("bar.5.sanityReduce", "20");
					config.createSection("bar.5.effects");
						config.addDefault("bar.5.effects.previewColor", "red");
						config.addDefault("bar.5.effects.type", "HEAL");
						config.addDefault("bar.5.effects.duration", "1");
					
							
				    config.addDefault("bar.6.displayName", "Grey Goose");
					config.addDefault("bar.6.color", "&7");
					config.addDefault("bar.6.lore", "&fEffect: &2Jumping");
					config.addDefault("bar.6.slot", "28");
					config.addDefault("bar.6.price", "35.99");
					config.addDefault("bar.6.sanityReduce", "40");
					config.createSection("bar.6.effects");
						config.addDefault("bar.6.effects.previewColor", "silver");
						config.addDefault("bar.6.effects.type", "JUMP");
						config.addDefault("bar.6.effects.duration", "1");								

					config.addDefault("bar.7.displayName", "Rum");
					config.addDefault("bar.7.color", "&6");
					config.addDefault("bar.7.lore", "&fEffect: &2Jumping");
					config.addDefault("bar.7.slot", "29");
					config.addDefault("bar.7.price", "35.99");
					config.addDefault("bar.7.sanityReduce", "30");
					config.createSection("bar.7.effects");
						config.addDefault("bar.7.effects.previewColor", "orange");
						config.addDefault("bar.7.effects.type", "JUMP");
						config.addDefault("bar.7.effects.duration", "1");		
						
					
					
					config.addDefault("bar.8.displayName", "Jack Daniels");
					config.addDefault("bar.8.color", "&6");
					config.addDefault("bar.8.lore", "&fEffect: &2Jumping");
					config.addDefault("bar.8.slot", "32");
					config.addDefault("bar.8.price", "45.99");
					config.addDefault("bar.8.sanityReduce", "35");
					config.createSection("bar.8.effects");
						config.addDefault("bar.8.effects.previewColor", "orange");
						config.addDefault("bar.8.effects.type", "JUMP");
						config.addDefault("bar.8.effects.duration", "1");						
					
					config.addDefault("bar.9.displayName", "Glen McKenna");
					config.addDefault("bar.9.color", "&6");
					config.addDefault("bar.9.lore", "&fEffect: &2Jumping");
					config.addDefault("bar.9.slot", "33");
					config.addDefault("bar.9.price", "65.99");
					config.addDefault("bar.9.sanityReduce", "25");
					config.createSection("bar.9.effects");
						config.addDefault("bar.9.effects.previewColor", "orange");
						config.addDefault("bar.9.effects.type", "JUMP");
						config.addDefault("bar.9.effects.duration", "2");						
						
						
					config.addDefault("bar.10.displayName", "Jim Beam");
					config.addDefault("bar.10.color", "&c");
					config.addDefault("bar.10.lore", "&fEffect: &2Jumping");
					config.addDefault("bar.10.slot", "34");
					config.addDefault("bar.10.price", "35.99");
					config.addDefault("bar.10.sanityReduce", "32");
					config.createSection("bar.10.effects");
						config.addDefault("bar.10.effects.previewColor", "red");
						config.addDefault("bar.10.effects.type", "JUMP");
						config.addDefault("bar.10.effects.duration", "1");	
						
					// This drink has no duration key, so getDrinksFromConfig stores its command
					// and leaves its duration at 0.0.
					config.addDefault("bar.11.displayName", "Drink Of Luck");
					config.addDefault("bar.11.color", "&2");
					config.addDefault("bar.11.lore", "&fEffect: &3Get a awesome diamond!");
					config.addDefault("bar.11.slot", "30");
					config.addDefault("bar.11.price", "99.99");
					config.addDefault("bar.11.sanityReduce", "10");
					config.createSection("bar.11.effects");
						config.addDefault("bar.11.effects.previewColor", "purple");
						config.addDefault("bar.11.effects.type", "COMMAND");
						config.addDefault("bar.11.effects.command", "give {player} diamond 1");
						
						
						
						
			
					System.out.println("[prinoRa] Configuration file created successfully!");
					// Set after every default is registered, so the later saveConfig writes them
					// into the new file. If any step above throws, the catch logs it and the
					// defaults are not copied.
					config.options().copyDefaults(true);
				} catch (Exception e) {
					System.out.println("[prinoRa] Configuration file create failed!");
					e.printStackTrace();
				}
		 }
		 // A missing Vault economy disables the plugin, and nothing else is enabled.
		 if (!setupEconomy() ) {
	            getServer().getPluginManager().disablePlugin(getInstance());
	            return;
	        }  
		 // For a freshly generated file this reads the default true. For an existing file the
		 // file's value decides, and a missing key reads as false.
		 if(config.getBoolean("enablePlugin")){
			 	// The generated defaults define bar.0 through bar.11, which gives 12.
			 	drinksAmount = config.getConfigurationSection("bar").getKeys(false).size();
			 	System.out.println("[prinoRa] "+drinksAmount+" drinks founded.");
			 	// putColors must run before getDrinksFromConfig, because each drink looks up its
			 	// preview color in pColor. GetValuesFromConfig must run before the player loop,
			 	// which needs maxSanity.
			 	GetValuesFromConfig();
			 	saveConfig();
			 	putColors();
			 	getDrinksFromConfig();
			 	
			 	Bukkit.getServer().getPluginManager().registerEvents(new mainListener(), this);
			 	Bukkit.getServer().getPluginManager().registerEvents(new inventoryListener(), this);

			 	getCommand("bar").setExecutor(new commandManager());
			 	getCommand("drunk").setExecutor(new checkCommand());

			 	// maxSanity must be a whole number. Otherwise Integer.parseInt throws out of
			 	// onEnable before the enabled message is printed.
			 	for (Player player : Bukkit.getOnlinePlayers()) {
			 		playersSanity.put(player.getUniqueId(), Integer.parseInt(maxSanity));
			 	}
			 	
			 	
			 	System.out.println("[prinoRa] plugin has been enabled.");
		} else {
			System.out.println("[prinoRa] plugin has not enabled, you need to enable it in config.yml.");
		}
		
		
		
	}
	@Override
	public void onDisable() {
		saveConfig();
		System.out.println("[prinoRa] plugin has been disabled.");


	}
	public static Main getInstance()
    {
        return instance;
    }
	
	/**
	 * Keys are the exact lower-case names config entries must use. Calling it again only
	 * overwrites the same 17 entries. reloadConfigValues does not call it and relies on the map
	 * filled during onEnable.
	 */
	public static void putColors(){
	pColor.put("maroon",Color.MAROON);
	pColor.put("red",Color.RED);
	pColor.put("fuchsia",Color.FUCHSIA);
	pColor.put("purple",Color.PURPLE);
	pColor.put("navy",Color.NAVY);
	pColor.put("blue",Color.BLUE);
	pColor.put("teal",Color.TEAL);
	pColor.put("aqua",Color.AQUA);
	pColor.put("green",Color.GREEN);
	pColor.put("lime",Color.LIME);
	pColor.put("yellow",Color.YELLOW);
	pColor.put("olive",Color.OLIVE);
	pColor.put("orange",Color.ORANGE);
	pColor.put("white",Color.WHITE);
	pColor.put("silver",Color.SILVER);
	pColor.put("gray",Color.GRAY);
	pColor.put("black",Color.BLACK);
	}
	
	 /**
	  * Returns true only when a registered Economy provider supplies a non-null economy.
	  */
	 private boolean setupEconomy() {
	        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
	        if (economyProvider != null) {
	            economy = economyProvider.getProvider();
	        }

	        return (economy != null);
	    }
	
	  /**
	   * Looks the plugin up by the name prinoRa, so the registered plugin name must match
	   * exactly.
	   */
	  public static void reloadConfigValues() {
	    	// The file is read, written back and read again before the static fields are
	    	// refreshed, so the loaders below see the config as it now stands on disk.
	    	Bukkit.getPluginManager().getPlugin("prinoRa").reloadConfig();
	    	Bukkit.getPluginManager().getPlugin("prinoRa").saveConfig();
	    	Bukkit.getPluginManager().getPlugin("prinoRa").reloadConfig();
	    	GetValuesFromConfig();
	    	// Cleared before rebuilding so a reload replaces the drinks instead of appending a
	    	// second copy of each.
	    	drinkList.clear();
	    	getDrinksFromConfig();
	    }
	    public static void getDrinksFromConfig() {
	    	try{
	    		
	    		// The loop reads bar.0, bar.1 and so on, up to the number of keys, so keys must be
	    		// consecutive integers from 0. A gap makes the slot lookup return null, and
	    		// Integer.parseInt then throws. The catch ends the whole loop at the first bad
	    		// entry and keeps only the drinks added before it.
	    		for(int i =0;i<Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getConfigurationSection("bar").getKeys(false).size();i++){
	    			Drink d = new Drink();
	        	   d.setName(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".displayName"));
	        	   d.setColor(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".color"));
	        	   d.setLore(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".lore"));
	        	   d.setSlot(Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".slot")));   
	        	   // A non-numeric price, such as "free", throws NumberFormatException into the
	        	   // catch and stops the loading of this drink and all later ones.
	        	   d.setPrice(Double.valueOf(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".price")));
	        	   d.setSanity(Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".sanityReduce")));
	        	   d.setEffectType(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".effects.type"));
	        	   // drinks without a duration run a command instead of a potion effect
	        	   if(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".effects.duration") == null)
	        		   d.setCommand(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".effects.command"));
	        	   else
	        	   d.setDuration(Double.valueOf(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".effects.duration")));
	        	   // Looked up by the exact string, so "Aqua" with a capital letter finds no match
	        	   // and leaves the preview color null.
	        	   d.setpreviewColor(pColor.get(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bar."+i+".effects.previewColor")));   
	        	   // A drink is added only after all its fields are parsed, so an entry that fails
	        	   // partway is never added.
	        	   drinkList.add(d);
	   
	    		}
	    	}catch(Exception e){e.printStackTrace();}
	    	
	    	
	    }
	    /**
	     * Copies each message and setting into a static field as text. Keys absent from the config
	     * leave their field null, such as bartenderTexture, which the generated defaults never
	     * define. Because one catch covers every assignment, an exception stops the copying, and
	     * the fields after the failing line keep the values from the previous load.
	     */
	    public static void GetValuesFromConfig() {
	    	try{

	     	   enablePlugin = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("enablePlugin");
	     	   // A trailing space separates the prefix from the message text, so
	     	   // "&f[&6theBartender&f]" becomes "&f[&6theBartender&f] ". A missing prefix gives
	     	   // "null ".
	     	   prefix = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("prefix") + " ";
	     	   
	     	   
	     	   version = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("version");
	     	   // These three must parse as whole numbers. A failure here skips every message
	     	   // assigned below, since they all sit in the same try.
	     	   menuSlots = Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("menuSlots"));
	     	   bartenderSlot = Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderSlot"));
	     	   exitSlot = Integer.parseInt(Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("exitSlot"));

	     	   noPermission = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("noPermission");
	     	   
	     	   setSanityMessage = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("setSanityMessage");
	     	   resetSanityMessage = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("resetSanityMessage");
	     	   playerNotOnline = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("playerNotOnline");
	     	   deathMessageToPlayer = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("deathMessageToPlayer");
	     	   npcCreated = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("npcCreated");
	     	   noMoney = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("noMoney");
	     	  npcRemoved = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("npcRemoved");
	     	  deathMessageToAll = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("deathMessageToAll");
	     	 bartenderOpenMenuMessage = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderOpenMenuMessage");
	     	 sanityMessage = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("sanityMessage");
	     	 setSanityWrong = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("setSanityWrong");
	     	currency = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("currency");
	     	// Kept as text; callers parse it, as onEnable does with Integer.parseInt.
	     	maxSanity = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("maxSanity");
			bartenderTexture = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderTexture");
			bartenderSignature = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderSignature");
			wastedSanity = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("wastedSanity");
			wastedTime = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("wastedTime");
			deathSanity = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("deathSanity");
	     	boughtMessage = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("boughtMessage");
	     	reloadMessage = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("reloadMessage");
			bartenderName = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderName");
			bartenderHead = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderHead");
			bartenderTitle = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderTitle");
			bartenderLore= Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderLore");
		 	bartenderExit = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("bartenderExit");
		 	sanityKeyword = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("sanityKeyword");
		 	notAvailable = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("notAvailable");
		 	priceKeyword = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("priceKeyword");
		 	durationKeyword = Bukkit.getPluginManager().getPlugin("prinoRa").getConfig().getString("durationKeyword");

	    	}catch(Exception e){e.printStackTrace();}
	    }


}
