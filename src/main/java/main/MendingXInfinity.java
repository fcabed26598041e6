/*
 * Moves the Mending or Infinity enchantment from a bow in the player's off hand onto a bow in the
 * main hand, and charges experience levels for it. onCommand checks, in order, the sender type,
 * the argument, the player's level, the held items and the enchantments, and sends a configured
 * message whenever a check fails. onTabComplete suggests "confirm" as the first argument. All
 * message texts and the level cost are read from the configuration of the plugin instance held by
 * main_2.
 */
package main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class MendingXInfinity implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String alias, final String[] args) {
        // Senders that are not players, such as the console, only get a configured alert, because
        // the transfer needs a player's hands.
        if(!(sender instanceof Player)){
            sender.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.player_alert"));
        }else{
            // With no arguments the five manual lines are shown, while an argument other than
            // "confirm" gets no reply at all.
            if(args.length == 0){
                Player player = (Player) sender;
                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.1"));
                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.2"));
                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.3"));
                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.4"));
                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.5"));
            }else if(args[0].equalsIgnoreCase("confirm")){
                Player player = (Player) sender;
                // The check uses >=, so with a cost of 30 a player at exactly level 30 may proceed
                // and ends at level 0.
                if(player.getLevel() >= main_2.getPlugin().getConfig().getInt("MendingXInfinity.level_cost")){
                    // Both hands must hold a bow, otherwise only the bow_only message is sent.
                    if(player.getInventory().getItemInMainHand().getType() == Material.BOW && player.getInventory().getItemInOffHand().getType() == Material.BOW){
                            // Move the enchantment from the off-hand bow to the main-hand bow
                            if(player.getInventory().getItemInOffHand().getEnchantmentLevel(Enchantment.MENDING) == 1){
                                // Mending is checked before Infinity, so an off-hand bow carrying
                                // both gives up only Mending on one confirm. Only a level of
                                // exactly 1 on the off-hand bow counts.
                                if(player.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.MENDING) == 0){
                                    player.getInventory().getItemInOffHand().removeEnchantment(Enchantment.MENDING);
                                    player.getInventory().getItemInMainHand().addEnchantment(Enchantment.MENDING, 1);
                                    // Levels are taken only after the enchantment has been moved.
                                    player.setLevel(player.getLevel() - main_2.getPlugin().getConfig().getInt("MendingXInfinity.level_cost"));
                                    player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.process_completed"));
                                }else{
                                    // If the main-hand bow already has Mending, neither bow
                                    // changes and no levels are spent.
                                    player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.item_already_enchanted"));
                                }
                            }else if(player.getInventory().getItemInOffHand().getEnchantmentLevel(Enchantment.ARROW_INFINITE) == 1){
                                if(player.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.ARROW_INFINITE) == 0){
                                    player.getInventory().getItemInOffHand().removeEnchantment(Enchantment.ARROW_INFINITE);
                                    player.getInventory().getItemInMainHand().addEnchantment(Enchantment.ARROW_INFINITE, 1);
                                    player.setLevel(player.getLevel() - main_2.getPlugin().getConfig().getInt("MendingXInfinity.level_cost"));
                                    player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.process_completed"));
                                }else{
                                    player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.item_already_enchanted"));
                                }
                            }else{
                                // An off-hand bow with neither enchantment at level 1 falls back
                                // to the manual, and nothing is charged.
                                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.1"));
                                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.2"));
                                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.3"));
                                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.4"));
                                player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.manual.5"));
                            }
                    }else {
                        player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.bow_only"));
                    }
                }else{
                    // The [level] placeholder is filled with the cost read as a string from the
                    // same key, so a cost of 30 shows "30".
                    player.sendMessage(main_2.getPlugin().getConfig().getString("MendingXInfinity.not_enough_level").replace("[level]", main_2.getPlugin().getConfig().getString("MendingXInfinity.level_cost")));
                }
            }
        }
        // Returning true in every branch means Bukkit never prints the command's usage text.
        return true;
    }

    @Override
    public List<String> onTabComplete(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        List<String> list = new ArrayList<>();
        // Only the first argument position gets a suggestion, and "confirm" is offered whatever
        // has been typed so far. Later positions get an empty list.
        switch (args.length){
            case 1: {
                list.add("confirm");
                return list;
            }
            default: {
                return list;
            }
        }
    }
}
