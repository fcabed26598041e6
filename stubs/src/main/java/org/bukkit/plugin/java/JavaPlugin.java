// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private File configFile;
    private FileConfiguration config;

    public void init(File dataFolder, Collection<String> commandNames) {
        configFile = new File(dataFolder, "config.yml");
        for (String name : commandNames) {
            commands.put(name, new Command());
        }
    }

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, configFile.toPath());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        // Unlike Bukkit, the bundled config.yml is not used as defaults, and a missing file throws
        // instead of loading empty.
        return config != null ? config : (config = new FileConfiguration(configFile.toPath()));
    }
}
