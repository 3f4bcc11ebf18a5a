/*
 * Shows a player their own sanity value, taken from Main.playersSanity by UUID, in the configured
 * message, or the no-permission message when they lack access. Console senders only get a line on
 * standard output, and the command always reports success.
 */
package prinoRa;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class checkCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player player = null;
		
		if (sender instanceof Player)
        {
  		  player = (Player) sender;
  		  if (player.hasPermission("prinora.check") || player.hasPermission("prinora.*") || player.isOp())
  		  {
  			// The {keyword} and {sanity} placeholders are filled in, and the value is wrapped in
  			// &c&l and &f, so only the number shows in bold red.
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
		return true;
	}

}
