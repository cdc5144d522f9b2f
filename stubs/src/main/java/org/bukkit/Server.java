// Stand-in for the Minecraft server: its plugins, its scheduler and its online players.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final List<Player> onlinePlayers = new ArrayList<>();

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public List<Player> getOnlinePlayers() {
    // Callers may add to this live list, while Bukkit's is read-only.
    return onlinePlayers;
  }

}
