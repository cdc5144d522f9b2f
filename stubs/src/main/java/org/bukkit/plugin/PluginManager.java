// Stand-in for the server's plugin manager: loads plugins by their plugin.yml, finds them by name.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

  private final Map<String, Plugin> plugins = new HashMap<>();

  public Plugin getPlugin(String name) {
    return plugins.get(name);
  }

  public void addPlugin(String name, Plugin plugin) {
    plugins.put(name, plugin);
  }

  @SuppressWarnings("unchecked")
  public Plugin loadPlugin(File jarOrFolder) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()}, getClass().getClassLoader());
    Map<String, Object> description;
    try (InputStream in = loader.findResource("plugin.yml").openStream()) {
      description = new Yaml().load(in);
    }
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
    String name = (String) description.get("name");
    plugin.dataFolder = new File(jarOrFolder.getAbsoluteFile().getParentFile(), name);
    Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
    // Usage stays raw here, while Bukkit swaps <command> for the label.
    commands.forEach((label, command) -> plugin.commands.put(label, new PluginCommand(command.get("usage"))));
    addPlugin(name, plugin);
    return plugin;
  }

  public void enablePlugin(Plugin plugin) {
    // This runs onEnable on every call, while Bukkit skips a plugin that is already enabled.
    plugin.onEnable();
  }

}
