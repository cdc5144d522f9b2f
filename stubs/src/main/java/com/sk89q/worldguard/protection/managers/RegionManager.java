// Stand-in for WorldGuard's region manager: the regions of one world.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class RegionManager {

  private final List<ProtectedRegion> regions = new ArrayList<>();

  public void addRegion(ProtectedRegion region) {
    // A repeated id stays twice here, while WorldGuard keys regions by id.
    regions.add(region);
  }

  public ApplicableRegionSet getApplicableRegions(Location location) {
    ApplicableRegionSet set = new ApplicableRegionSet();
    regions.stream().filter(region -> region.contains(location)).forEach(set::add);
    return set;
  }

}
