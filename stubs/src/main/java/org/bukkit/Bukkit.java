// Stand-in for the server's static access point.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

  private static Server server;

  public static void setServer(Server server) {
    // This can be reset here. Real Bukkit throws if a server is already set.
    Bukkit.server = server;
  }

  public static Server getServer() {
    return server;
  }

  public static BukkitScheduler getScheduler() {
    return server.getScheduler();
  }

  public static List<Player> getOnlinePlayers() {
    return server.getOnlinePlayers();
  }

}
