/*
 * Plugin entry point holding shared static state: the loaded configuration and the list of
 * configured regions that the repeating checker looks up by id. On enable it stores itself, makes
 * sure config.yml exists by copying the bundled default, reads the regions section, registers the
 * reload command and starts a thread that schedules the checker. Reloading cancels the scheduled
 * task, empties the list, rereads the file and schedules again, so the list is rebuilt rather than
 * merged.
 */
package be.belritro.regionactionbar.core;

import be.belritro.regionactionbar.commands.Reload;
import be.belritro.regionactionbar.objects.RegionBarRegion;
import be.belritro.regionactionbar.threads.RegionChecker;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
  
  public static Plugin instance;
  
  private static File configFile;
  private static FileConfiguration config;
  
  public static List<RegionBarRegion> regionList = new ArrayList<>();
  
  public static boolean debug = false;
  
  public void onEnable() {
    // Must be set before the checker starts, because scheduling passes it as the owning plugin.
    instance = this;
    setupConfig();
    loadSettings();
    getCommand("rabreload").setExecutor(new Reload());
    Thread thread = new Thread(new RegionChecker());
    thread.start();
  }
  
  public void setupConfig() {
    if (!getDataFolder().exists()) {
      getDataFolder().mkdir();
    }
    configFile = new File(getDataFolder(), "config.yml");
    if (!configFile.exists()) {
      copy(getResource("config.yml"), configFile);
    }
  }
  
  /**
   * Each key under regions becomes one entry whose id is the key, e.g. regions.spawn.message and
   * regions.spawn.priority give id spawn, and a missing priority reads as 0.
   */
  private static void loadSettings() {
    config = YamlConfiguration.loadConfiguration(configFile);
    ConfigurationSection cs = getConfiguration().getConfigurationSection("regions");
    for (String s : cs.getKeys(false)) {
      RegionBarRegion rbr = new RegionBarRegion(s, getConfiguration().getString("regions." + s + ".message"),
              getConfiguration().getInt("regions." + s + ".priority"));
      if (debug) {
        System.out.println("DEBUG: Added region: " + rbr.toString());
      }
      regionList.add(rbr);
    }
  }
  
  private static void copy(InputStream resource, File configFile) {
    try {
      OutputStream out = new FileOutputStream(configFile);
      byte[] buf = new byte[1024];
      int len;
      while ((len = resource.read(buf)) > 0) {
        out.write(buf, 0, len);
      }
      out.close();
      resource.close();
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }
  
  public static WorldGuardPlugin getWorldGuard() {
    Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard"); 
    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
      return null;
    } 
    return (WorldGuardPlugin) plugin;
  }
  
  public static FileConfiguration getConfiguration() {
    return config;
  }
  
  public static void reload() {
    // Cancelling first stops the old repeating task, so only the one scheduled below keeps
    // running.
    Bukkit.getScheduler().cancelTask(RegionChecker.task);
    // Loops over an array copy so that removing from the list does not disturb the iteration.
    RegionBarRegion[] regions = regionList.toArray(new RegionBarRegion[regionList.size()]);
    for (RegionBarRegion rbr : regions) {
      regionList.remove(rbr);
      if (debug) {
        System.out.println("DEBUG: Removed region: " + rbr.toString());
      }
    }
    loadSettings();
    Thread thread = new Thread(new RegionChecker());
    thread.start();
  }
  
  /**
   * Exact, case-sensitive linear search that returns null when no configured region matches; the
   * checker uses that null to skip regions that are not configured.
   */
  public static RegionBarRegion getById(String id) {
    RegionBarRegion[] regions = regionList.toArray(new RegionBarRegion[regionList.size()]);
    for (RegionBarRegion rbr : regions) {
      if (rbr.getId().equals(id)) {
        return rbr;
      }
    }
    return null;
  }
  
}
