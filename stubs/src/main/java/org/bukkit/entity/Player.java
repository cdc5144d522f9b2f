// Stand-in for a player on the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

  String getName();

  Location getLocation();

  World getWorld();

}
