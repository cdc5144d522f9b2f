package be.belritro.regionactionbar.objects;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class RegionBarRegion {

  public String id;
  public String msg;
  public int priority;

  public RegionBarRegion(String id, String msg, int priority) {
    this.id = id;
    this.msg = msg;
    this.priority = priority;
  } 

  public String getId() {
    return id;
  }

  public String getMsg() {
    return msg;
  }

  public IChatBaseComponent getMsgCorrectly(Player p) {
    // A region configured without a message shows an empty bar.
    String msgConverted = msg == null ? "" : msg;
    // replaceAll reads the placeholder as a regex; these placeholders have no special characters,
    // so they match literally.
    msgConverted = msgConverted.replaceAll("%player_name%", p.getName());
    msgConverted = msgConverted.replaceAll("%player_world%", p.getLocation().getWorld().getName());
    // Coordinates are doubles, so they print with a decimal part, e.g. "12.5".
    msgConverted = msgConverted.replaceAll("%player_coord_x%", p.getLocation().getX() + "");
    msgConverted = msgConverted.replaceAll("%player_coord_y%", p.getLocation().getY() + "");
    msgConverted = msgConverted.replaceAll("%player_coord_z%", p.getLocation().getZ() + "");
    // The '&' codes become colour codes, e.g. "&aHi %player_name%" for Steve gives "§aHi Steve",
    // and the text is wrapped in JSON with its backslashes and apostrophes escaped.
    return ChatSerializer.a("{'text': '" + ChatColor.translateAlternateColorCodes('&', msgConverted).replace("\\", "\\\\").replace("'", "\\'") + "'}");
  } 

  public int getPriority() {
    return priority;
  }

  @Override
  public String toString() {
    return "Region " + getId() + " with message: " + getMsg() + " and priority: " + getPriority();
  }

}
