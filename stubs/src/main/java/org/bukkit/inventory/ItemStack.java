// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        // Unchecked here; Bukkit's addEnchantment throws if enchantment or level doesn't suit the
        // item.
        enchantments.put(enchantment, level);
    }

    public void removeEnchantment(Enchantment enchantment) {
        enchantments.remove(enchantment);
    }

    @Override
    public String toString() {
        String text = type.name();
        for (Enchantment enchantment : enchantments.keySet()) {
            text += "+" + enchantment;
        }
        return text;
    }
}
