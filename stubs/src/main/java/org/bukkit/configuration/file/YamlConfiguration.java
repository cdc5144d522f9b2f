// Stand-in for a server configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

  private YamlConfiguration(Map<?, ?> values) {
    super(values);
  }

  public static YamlConfiguration loadConfiguration(File file) {
    try (InputStream in = new FileInputStream(file)) {
      return new YamlConfiguration(new Yaml().load(in));
    } catch (IOException exc) {
      // A missing file throws here. Bukkit logs it and returns an empty configuration.
      throw new UncheckedIOException(exc);
    }
  }

}
