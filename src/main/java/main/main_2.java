/*
 * On enable, stores the plugin statically for config lookups, writes the default config if absent,
 * then registers the MendingXInfinity command handlers.
 */
package main;

import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin {

    public static main_2 plugin;

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();
        getCommand("MendingXInfinity").setExecutor(new MendingXInfinity());
        getCommand("MendingXInfinity").setTabCompleter(new MendingXInfinity());
    }

    public static main_2 getPlugin() {
        return plugin;
    }
}
