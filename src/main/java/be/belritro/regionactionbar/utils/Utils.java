/*
 * Helpers for the checker: one picks which configured region's message to show, and the other
 * blanks a player's action bar with an empty chat packet at position 2.
 */
package be.belritro.regionactionbar.utils;

import be.belritro.regionactionbar.core.Main;
import be.belritro.regionactionbar.objects.RegionBarRegion;

import java.util.List;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Utils {
  
  public static RegionBarRegion getHighestPriority(List<RegionBarRegion> regions, Player p) {
    int highest = Integer.MIN_VALUE;
    RegionBarRegion highestRegion = null;
    for (RegionBarRegion rbr : regions) {
      // The strict comparison keeps the first region on ties, e.g. priorities 5, 7, 7 pick the
      // first 7, and starting at Integer.MIN_VALUE lets negative priorities win too.
      if (highest < rbr.getPriority()) {
        highestRegion = rbr;
        highest = rbr.getPriority();
      }
    }
    if (Main.debug) {
      System.out.println("DEBUG: Highest priority: " + highestRegion.toString());
    }
    return highestRegion;
  }
  
  @SuppressWarnings("deprecation")
  public static void clearPlayer(Player p) {
    PlayerConnection pc = ((CraftPlayer) p).getHandle().playerConnection;
    // sends an empty action bar message
    PacketPlayOutChat actionbarEmpty = new PacketPlayOutChat(ChatSerializer.a("{'text': ''}"), (byte) 2);
    pc.sendPacket(actionbarEmpty);
    if (Main.debug) {
      System.out.println("DEBUG: Cleared player: " + p.getName());
    }
  }
  
}
