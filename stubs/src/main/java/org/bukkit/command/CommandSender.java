// Stand-in for whoever sends a server command.
package org.bukkit.command;

public interface CommandSender {

  boolean hasPermission(String name);

  void sendMessage(String message);

}
