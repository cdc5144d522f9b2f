// Plays the server's part: starts the plugin beside WorldGuard, runs a second of ticks, then /rabreload.
package example;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Puts a spawn box (-10..10, 0..100, -10..10) around both players, runs twenty ticks 50 ms apart,
 * then /rabreload as each player.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    Bukkit.setServer(server);
    World world = new World("world");
    WorldGuardPlugin worldGuard = new WorldGuardPlugin();
    worldGuard.getRegionManager(world).addRegion(new ProtectedRegion("spawn", -10, 0, -10, 10, 100, 10));
    server.getPluginManager().addPlugin("WorldGuard", worldGuard);
    JavaPlugin plugin = (JavaPlugin) server.getPluginManager().loadPlugin(new File("target/RegionActionBar-1.0.jar"));
    server.getPluginManager().enablePlugin(plugin);
    CraftPlayer admin = new CraftPlayer("Admin", new Location(world, 1.5, 64, 2.5), true);
    CraftPlayer guest = new CraftPlayer("Guest", new Location(world, -3.5, 64, 4.5), false);
    server.getOnlinePlayers().add(admin);
    server.getOnlinePlayers().add(guest);
    for (int i = 0; i < 20; i++) {
      server.getScheduler().tick();
      Thread.sleep(50);
    }
    plugin.getCommand("rabreload").execute(admin, "rabreload", new String[0]);
    plugin.getCommand("rabreload").execute(guest, "rabreload", new String[0]);
  }

}
