// Stand-in for the server's scheduler: runs repeating tasks on the ticks the host gives it.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

  private final Map<Integer, Runnable> tasks = new TreeMap<>();
  private int lastId = 0;
  private long currentTick = 0;

  public synchronized int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
    long[] nextRun = {currentTick + delay};
    // Runs when due, then every period.
    tasks.put(++lastId, () -> {
      if (nextRun[0] <= currentTick) {
        nextRun[0] += period;
        task.run();
      }
    });
    return lastId;
  }

  public synchronized void cancelTask(int id) {
    tasks.remove(id);
  }

  public synchronized void tick() {
    tasks.values().forEach(Runnable::run);
    currentTick++;
  }

}
