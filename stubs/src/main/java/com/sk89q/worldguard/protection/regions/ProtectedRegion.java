// Stand-in for a WorldGuard region: a box of blocks between two corners, both included.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

/**
 * Concrete box region here; WorldGuard's ProtectedRegion is abstract, with boxes in
 * ProtectedCuboidRegion.
 */
public class ProtectedRegion {

  private final String id;
  private final int[] min;
  private final int[] max;

  public ProtectedRegion(String id, int x1, int y1, int z1, int x2, int y2, int z2) {
    this.id = id;
    min = new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
    max = new int[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
  }

  public String getId() {
    return id;
  }

  public boolean contains(Location location) {
    double[] place = {location.getX(), location.getY(), location.getZ()};
    for (int i = 0; i < 3; i++) {
      if (Math.floor(place[i]) < min[i] || Math.floor(place[i]) > max[i]) {
        return false;
      }
    }
    return true;
  }

}
