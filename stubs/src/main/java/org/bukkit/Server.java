package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stands in for the Minecraft server. Arguments: PLUGIN [tab] [LEVEL MAIN_HAND OFF_HAND] /COMMAND ARGS...
public class Server {
    /**
     * Bukkit's Server is an interface the server software implements; this class instead has a
     * main that loads the plugin, runs one command or completion, and prints the player state.
     */
    public static void main(String[] args) throws Exception {
        File source = new File(args[0]);
        ClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(source.getParentFile(), (String) description.get("name")),
                ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();

        boolean tab = args[1].equals("tab");
        int at = tab ? 2 : 1;
        CommandSender sender = System.out::println;
        Player player = new Player();
        if (!args[at].startsWith("/")) {
            player.setLevel(Integer.parseInt(args[at]));
            player.getInventory().setItemInMainHand(item(args[at + 1]));
            player.getInventory().setItemInOffHand(item(args[at + 2]));
            sender = player;
            at += 3;
        }
        String label = args[at].substring(1);
        String[] commandArgs = Arrays.copyOfRange(args, at + 1, args.length);
        if (tab) {
            System.out.println(plugin.getCommand(label).tabComplete(sender, label, commandArgs));
        } else {
            plugin.getCommand(label).execute(sender, label, commandArgs);
        }
        if (sender == player) {
            System.out.println(player.getLevel() + " " + player.getInventory().getItemInMainHand() + " " + player.getInventory().getItemInOffHand());
        }
    }

    private static ItemStack item(String text) {
        String[] parts = text.split("\\+");
        ItemStack item = new ItemStack(Material.valueOf(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            item.addEnchantment(Enchantment.valueOf(parts[i]), 1);
        }
        return item;
    }
}
