// Stand-in for a section of a server configuration, read by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

  private final Map<?, ?> values;

  public ConfigurationSection(Map<?, ?> values) {
    this.values = values;
  }

  private Object get(String path) {
    Object value = values;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  public ConfigurationSection getConfigurationSection(String path) {
    Object value = get(path);
    return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
  }

  /**
   * The deep flag is ignored and only this section's own keys come back, whereas Bukkit with true
   * also lists nested paths.
   */
  public Set<String> getKeys(boolean deep) {
    Set<String> keys = new LinkedHashSet<>();
    values.keySet().forEach(key -> keys.add(String.valueOf(key)));
    return keys;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

}
