// Stand-in for a Minecraft server: loads the plugin jars in plugins/, registers an in-memory Vault
// economy, and reads typed lines (players joining, typing commands, clicking and drinking, and
// console commands) from standard input, printing what players see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final MemoryEconomy economy = new MemoryEconomy();
	private boolean running = true;

	public Server() {
		Bukkit.server = this;
		// In this stub the server registers the economy itself. On a real server the economy comes
		// from a separate plugin through Vault, and there is none without one.
		servicesManager.providers.put(Economy.class, economy);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; server.running && (line = in.readLine()) != null;)
			server.handle(line);
		server.stop();
		System.exit(0);
	}

	/** Creates the plugin named by plugin.yml in the loader, and enables it. */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main, true, loader).getDeclaredConstructor().newInstance();
		pluginManager.plugins.add(plugin);
		plugin.setEnabled(true);
		return plugin;
	}

	public void stop() {
		pluginManager.plugins.forEach(pluginManager::disablePlugin);
	}

	/** Runs one typed line, as "Starting it" in README lists them. */
	public void handle(String line) {
		String[] words = line.trim().split(" ");
		try {
			if (words[0].equals("join")) {
				Player player = new Player(words[1]);
				player.op = ops.contains(words[1].toLowerCase());
				players.put(words[1].toLowerCase(), player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("click")) {
				Player player = getPlayer(words[1]);
				InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]));
				pluginManager.callEvent(event);
				if (event.isCancelled()) System.out.println("click on slot " + words[2] + " cancelled");
			} else if (words[0].equals("drink")) {
				Player player = getPlayer(words[1]);
				pluginManager.callEvent(new PlayerItemConsumeEvent(player, player.getInventory().getItem(Integer.parseInt(words[2]))));
			} else if (words[0].endsWith(":")) {
				dispatchCommand(getPlayer(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf('/') + 1));
			} else if (!words[0].isEmpty()) {
				dispatchCommand(console, line.trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// This stub logs every dispatch, console and plugin calls included. The real server writes
		// this line only for commands typed by players.
		System.out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		for (JavaPlugin plugin : pluginManager.plugins) {
			Command command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		Player player = words.length > 1 ? getPlayer(words[1]) : null;
		switch (words[0]) {
		case "op":
			ops.add(words[1].toLowerCase());
			if (player != null) player.op = true;
			break;
		case "kill":
			System.out.println(player.getName() + " died");
			pluginManager.callEvent(new PlayerDeathEvent(player));
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.getMaterial(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			break;
		case "eco":
			economy.set(words[1], Double.parseDouble(words[2]));
			break;
		case "stop":
			running = false;
			break;
		default:
			sender.sendMessage("Unknown command.");
			return false;
		}
		return true;
	}

	/**
	 * In this stub only an exact name, ignoring case, matches. The real server also returns an
	 * online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** What Vault hands on to with an economy plugin installed: every balance starts at 0 and is kept in cents. */
	static class MemoryEconomy implements Economy {
		private final Map<String, Double> balances = new HashMap<>();

		void set(String name, double balance) {
			balances.put(name.toLowerCase(), Math.round(balance * 100) / 100.0);
			System.out.println(name + "'s balance: " + balances.get(name.toLowerCase()));
		}

		@Override
		public double getBalance(Player player) {
			return balances.getOrDefault(player.getName().toLowerCase(), 0.0);
		}

		@Override
		public void withdrawPlayer(Player player, double amount) {
			set(player.getName(), getBalance(player) - amount);
		}
	}
}
