// Stand-in for the server's player: an operator has every permission, any other player none.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

  public final PlayerConnection playerConnection;
  private final String name;
  private final Location location;
  private final boolean op;

  public CraftPlayer(String name, Location location, boolean op) {
    this.name = name;
    this.location = location;
    this.op = op;
    playerConnection = new PlayerConnection(name);
  }

  public CraftPlayer getHandle() {
    return this;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public World getWorld() {
    return location.getWorld();
  }

  @Override
  public boolean hasPermission(String permission) {
    return op;
  }

  @Override
  public void sendMessage(String message) {
    // The raw string is kept, where the server would send it as a chat packet.
    playerConnection.sendPacket(message);
  }

}
