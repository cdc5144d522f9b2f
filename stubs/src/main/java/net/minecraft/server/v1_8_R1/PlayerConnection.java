// Stand-in for a player's connection: keeps, in order, and prints all that the player is sent.
package net.minecraft.server.v1_8_R1;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

  public final List<Object> sent = new ArrayList<>();
  private final String name;

  public PlayerConnection(String name) {
    this.name = name;
  }

  public void sendPacket(Object packet) {
    sent.add(packet);
    System.out.println(name + " <- " + packet);
  }

}
