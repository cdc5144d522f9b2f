/*
 * Every 10 ticks on the server thread, finds each online player's WorldGuard regions at their
 * location. When any of those regions is configured in the plugin, it clears the action bar and
 * sends the configured message. With several applicable regions the configured one with the
 * highest priority wins, and with one region its message is sent directly. The task id is kept in
 * a static field so a reload can cancel it.
 */
package be.belritro.regionactionbar.threads;

import be.belritro.regionactionbar.core.Main;
import be.belritro.regionactionbar.objects.RegionBarRegion;
import be.belritro.regionactionbar.utils.Utils;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R1.PacketPlayOutChat;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class RegionChecker implements Runnable {
  
  public static int task = 0;
  
  @Override
  public void run() {
    // The outer run only schedules, with delay 0 and period 10 ticks, which is about twice a
    // second at 20 ticks per second.
    task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable() {
      
      @Override
      @SuppressWarnings("deprecation")
      public void run() {
        for (Player p : Bukkit.getOnlinePlayers()) {
          ApplicableRegionSet set = Main.getWorldGuard().getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation());
          if (set.size() > 1) {
            List<RegionBarRegion> regions = new ArrayList<>();
            for (ProtectedRegion region : set) {
              if (Main.getById(region.getId()) != null) {
                regions.add(Main.getById(region.getId()));
              }
            }
            // Regions known to WorldGuard but not configured are ignored, and if none of them are
            // configured the player's bar is left untouched.
            if (regions.size() == 0) continue;
            Utils.clearPlayer(p);
            PlayerConnection pc = ((CraftPlayer) p).getHandle().playerConnection;
            // The list is non-empty here, so a region is always returned.
            RegionBarRegion highestPriority = Utils.getHighestPriority(regions, p);
            // chat position 2 is the action bar
            PacketPlayOutChat actionbar = new PacketPlayOutChat(highestPriority.getMsgCorrectly(p), (byte) 2);
            pc.sendPacket(actionbar);
            if (Main.debug) {
              System.out.println("DEBUG: Sended packet to player: " + p.getName() + " for multiple regions. Region: " + highestPriority.toString());
            }
          } else if (set.size() == 1) {
            for (ProtectedRegion region : set) {
              // An unconfigured single region sends nothing, not even a clear.
              if (Main.getById(region.getId()) != null) {
                Utils.clearPlayer(p);
                PlayerConnection pc = ((CraftPlayer) p).getHandle().playerConnection;
                PacketPlayOutChat actionbar = new PacketPlayOutChat(Main.getById(region.getId()).getMsgCorrectly(p), (byte) 2);
                pc.sendPacket(actionbar);
                if (Main.debug) {
                  System.out.println("DEBUG: Sended packet to player: " + p.getName() + " for in one region. Region: " + Main.getById(region.getId()).toString());
                }
              }
            }
          }
        }
      }
      
    }, 0L, 10L);
  }
  
}
