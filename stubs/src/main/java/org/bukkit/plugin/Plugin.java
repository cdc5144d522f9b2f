// Stand-in for a server plugin.
package org.bukkit.plugin;

public interface Plugin {

  void onEnable();

}
