// Stand-in for the server's plugin base class: data folder, bundled files, commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

  public File dataFolder;
  public final Map<String, PluginCommand> commands = new HashMap<>();

  public File getDataFolder() {
    return dataFolder;
  }

  public InputStream getResource(String name) {
    return getClass().getClassLoader().getResourceAsStream(name);
  }

  public PluginCommand getCommand(String name) {
    // This takes the exact name only. Bukkit lowercases it and also accepts plugin:name.
    return commands.get(name);
  }

  @Override
  public void onEnable() {
  }

}
