/*
 * Checks the plugin's Main class against the stub server by loading it from target/classes beside
 * a stub WorldGuard, then reading Main.regionList and each player's playerConnection.sent. Tests
 * share static state: config.yml on disk, Main.regionList and RegionChecker.task, so reset runs
 * both before and after each test. enable blocks until RegionChecker.task moves off 0, and a
 * reload is awaited until it moves off 1. After that, the test drives scheduler ticks by hand.
 */
package be.belritro.regionactionbar.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import be.belritro.regionactionbar.threads.RegionChecker;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

  /**
   * loadPlugin puts the data folder at the loaded folder's parent plus the plugin name, so
   * target/classes gives target/RegionActionBar.
   */
  private static final File CONFIG = new File("target/RegionActionBar/config.yml");

  private final Server server = new Server();
  private final World world = new World("world");
  private final WorldGuardPlugin worldGuard = new WorldGuardPlugin();

  @Before
  @After
  public void reset() {
    // As on a fresh server: no config.yml, regions or checker yet.
    CONFIG.delete();
    Main.regionList.clear();
    // With 0 here, awaitChecker(0) in enable waits for the new checker's id instead of ending at
    // once on a stale one.
    RegionChecker.task = 0;
  }

  private Main enable() throws Exception {
    Bukkit.setServer(server);
    // Registered before loading, so a lookup by the name WorldGuard finds this stub when the
    // plugin enables.
    server.getPluginManager().addPlugin("WorldGuard", worldGuard);
    Main main = (Main) server.getPluginManager().loadPlugin(new File("target/classes"));
    server.getPluginManager().enablePlugin(main);
    awaitChecker(0);
    return main;
  }

  private static void awaitChecker(int previousTask) throws InterruptedException {
    while (RegionChecker.task == previousTask) {
      Thread.sleep(1);
    }
  }

  private static void writeConfig(String yaml) throws Exception {
    // The folder may not exist yet; writing before enable makes the plugin read this file instead
    // of copying its bundled one.
    CONFIG.getParentFile().mkdirs();
    Files.write(CONFIG.toPath(), yaml.getBytes("UTF-8"));
  }

  private CraftPlayer join(String name, double x, boolean op) {
    CraftPlayer player = new CraftPlayer(name, new Location(world, x, 64, 0.5), op);
    server.getOnlinePlayers().add(player);
    return player;
  }

  @Test
  public void enableCopiesTheBundledConfigOnlyWhenNoneExists() throws Exception {
    enable();
    // With no file, the bundled config yields spawn with priority 1.
    assertEquals("[Region spawn with message: &aWelcome to spawn, %player_name%! and priority: 1]", Main.regionList.toString());
    reset();
    writeConfig("regions:\n  market:\n    message: Buy\n");
    enable();
    // No priority is given, and the stub getInt returns 0 for a missing key.
    assertEquals("[Region market with message: Buy and priority: 0]", Main.regionList.toString());
  }

  @Test
  public void eachPlayerGetsTheMessageOfTheHighestConfiguredRegionHeStandsIn() throws Exception {
    // In single-quoted YAML '' becomes one quote and a backslash stays literal, so the low message
    // reads &7Low's \.
    writeConfig("regions:\n  low:\n    message: '&7Low''s \\'\n    priority: 1\n"
        + "  high:\n    message: '&aHi %player_name% in %player_world% at %player_coord_x%'\n    priority: 5\n");
    // Floored x ranges: low 0 to 10, high 5 to 15, wild 20 to 30. Steve at 7.5 floors to 7, which
    // is in both low and high, and high wins with priority 5. Alex at 2.5 is only in low.
    // Herobrine at 25.5 is only in wild, which has no config entry.
    worldGuard.getRegionManager(world).addRegion(new ProtectedRegion("low", 0, 0, 0, 10, 100, 10));
    worldGuard.getRegionManager(world).addRegion(new ProtectedRegion("high", 5, 0, 0, 15, 100, 10));
    worldGuard.getRegionManager(world).addRegion(new ProtectedRegion("wild", 20, 0, 0, 30, 100, 10));
    CraftPlayer both = join("Steve", 7.5, false);
    CraftPlayer low = join("Alex", 2.5, false);
    CraftPlayer wild = join("Herobrine", 25.5, false);
    enable();
    Bukkit.getScheduler().tick();
    // An empty action-bar packet comes before the text, and %player_coord_x% became 7.5.
    assertEquals("[chat at 2: , chat at 2: \u00A7aHi Steve in world at 7.5]", both.playerConnection.sent.toString());
    assertEquals("[chat at 2: , chat at 2: \u00A77Low's \\]", low.playerConnection.sent.toString());
    assertEquals("[]", wild.playerConnection.sent.toString());
  }

  @Test
  public void reloadNeedsThePermissionAndRestartsOneCheckerWithTheEditedConfig() throws Exception {
    worldGuard.getRegionManager(world).addRegion(new ProtectedRegion("spawn", 0, 0, 0, 10, 100, 10));
    CraftPlayer guest = join("Guest", 1.5, false);
    CraftPlayer admin = join("Admin", 2.5, true);
    Main main = enable();
    Object before = Main.regionList.get(0);
    // Guest is not op. The red reply and then the usage line show that onCommand returned false.
    main.getCommand("rabreload").execute(guest, "rabreload", new String[0]);
    assertEquals("[\u00A7cYou don't have permission to execute this command!, /rabreload]", guest.playerConnection.sent.toString());
    assertSame(before, Main.regionList.get(0));
    writeConfig("regions:\n  spawn:\n    message: '&bEdited'\n");
    main.getCommand("rabreload").execute(admin, "rabreload", new String[0]);
    assertEquals("[\u00A7aYou reloaded the RegionActionBar configuration!]", admin.playerConnection.sent.toString());
    // The first checker got id 1 from this fresh scheduler, so the wait ends once the reload has
    // scheduled another.
    awaitChecker(1);
    // Drops the reload reply so that only tick output is asserted.
    admin.playerConnection.sent.clear();
    // Every checker runs once in a period of ten ticks.
    for (int i = 0; i < 10; i++) {
      Bukkit.getScheduler().tick();
    }
    assertEquals("[chat at 2: , chat at 2: \u00A7bEdited]", admin.playerConnection.sent.toString());
    // The reload replaced the list rather than appending to it.
    assertEquals(1, Main.regionList.size());
  }

}
