// Stand-in for the server's chat packet; position 2 is the action bar.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutChat {

  private final IChatBaseComponent component;
  private final byte position;

  public PacketPlayOutChat(IChatBaseComponent component, byte position) {
    this.component = component;
    this.position = position;
  }

  @Override
  public String toString() {
    return "chat at " + position + ": " + component.getText();
  }

}
