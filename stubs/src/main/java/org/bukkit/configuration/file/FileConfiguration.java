// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(Path file) {
        try {
            root = new Yaml().load(Files.readString(file));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Keys match as text: "manual.1" finds the key 1.
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.entrySet().stream().filter(entry -> String.valueOf(entry.getKey()).equals(key))
                    .findFirst().map(Map.Entry::getValue).orElse(null) : null;
        }
        return value;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path) {
        // Only Integer counts; Bukkit's getInt also converts other numbers, such as 1.5.
        return get(path) instanceof Integer number ? number : 0;
    }
}
