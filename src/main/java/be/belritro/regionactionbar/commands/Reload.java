/*
 * Handles the reload command: a sender holding the reload permission triggers a full configuration
 * reload and gets a green confirmation, while anyone else gets a red refusal and the command
 * returns false.
 */
package be.belritro.regionactionbar.commands;

import be.belritro.regionactionbar.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {
  
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (sender.hasPermission("regionactionbar.reload")) {
      Main.reload();
      sender.sendMessage(ChatColor.GREEN + "You reloaded the RegionActionBar configuration!");
      return true;
    }
    sender.sendMessage(ChatColor.RED + "You don't have permission to execute this command!");
    return false;
  }
  
}
