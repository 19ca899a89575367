/*
 * Defines a fixed set of item categories, each pairing a lowercase id, an icon stack, a predicate
 * over class_1799 stacks and an insertion-ordered, read-only map from class_2960 ids to integer
 * values, built by one of the private builder methods. Lookups run two ways: fromItemStack scans
 * the constants in declaration order and returns the first whose matcher accepts a stack, and
 * fromId resolves an id string case-insensitively. Each map is built once per constant while the
 * enum initializes, and each constant gets its own map even where constants share a builder.
 */
package com.alleren.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_3489;

/**
 * Item categories with their available enchantments.
 * Each category has an item icon, item type matcher, and a map of enchantment ID to max level.
 */
public enum EnchantCategory {

        /**
         * fromItemStack tries constants in this declaration order, so a stack accepted by two
         * matchers resolves to the earlier constant. SWORD through SPEAR and the four armor
         * constants test a class_3489 field through method_31573. The remaining constants compare
         * against a single class_1802 item through method_31574.
         */
        SWORD("sword",
                        class_1802.field_8802,
                        stack -> stack.method_31573(class_3489.field_42611),
                        buildSwordEnchants()),
        AXE("axe",
                        class_1802.field_8556,
                        stack -> stack.method_31573(class_3489.field_42612),
                        buildAxeEnchants()),
        /**
         * PICKAXE, SHOVEL and HOE each call buildToolEnchants separately, so they hold equal
         * contents in distinct map instances.
         */
        PICKAXE("pickaxe",
                        class_1802.field_8377,
                        stack -> stack.method_31573(class_3489.field_42614),
                        buildToolEnchants()),
        SHOVEL("shovel",
                        class_1802.field_8250,
                        stack -> stack.method_31573(class_3489.field_42615),
                        buildToolEnchants()),
        HOE("hoe",
                        class_1802.field_8527,
                        stack -> stack.method_31573(class_3489.field_42613),
                        buildToolEnchants()),
        SPEAR("spear",
                        class_1802.field_63389,
                        stack -> stack.method_31573(class_3489.field_63257),
                        buildSpearEnchants()),
        /**
         * For MACE and the other constants matched through method_31574, the class_1802 field
         * passed as the icon is the same one the matcher compares against.
         */
        MACE("mace",
                        class_1802.field_49814,
                        stack -> stack.method_31574(class_1802.field_49814),
                        buildMaceEnchants()),
        TRIDENT("trident",
                        class_1802.field_8547,
                        stack -> stack.method_31574(class_1802.field_8547),
                        buildTridentEnchants()),
        /**
         * SHIELD and ELYTRA get only the three entries from buildDurableItemEnchants.
         */
        SHIELD("shield",
                        class_1802.field_8255,
                        stack -> stack.method_31574(class_1802.field_8255),
                        buildDurableItemEnchants()),
        HELMET("helmet",
                        class_1802.field_8805,
                        stack -> stack.method_31573(class_3489.field_48297),
                        buildHelmetEnchants()),
        CHESTPLATE("chestplate",
                        class_1802.field_8058,
                        stack -> stack.method_31573(class_3489.field_48296),
                        buildChestplateEnchants()),
        LEGGINGS("leggings",
                        class_1802.field_8348,
                        stack -> stack.method_31573(class_3489.field_48295),
                        buildLeggingsEnchants()),
        BOOTS("boots",
                        class_1802.field_8285,
                        stack -> stack.method_31573(class_3489.field_48294),
                        buildBootsEnchants()),
        BOW("bow",
                        class_1802.field_8102,
                        stack -> stack.method_31574(class_1802.field_8102),
                        buildBowEnchants()),
        CROSSBOW("crossbow",
                        class_1802.field_8399,
                        stack -> stack.method_31574(class_1802.field_8399),
                        buildCrossbowEnchants()),
        ELYTRA("elytra",
                        class_1802.field_8833,
                        stack -> stack.method_31574(class_1802.field_8833),
                        buildDurableItemEnchants());

    /**
     * fromId compares against this case-insensitively, and every constant uses its own name in
     * lower case.
     */
    private final String id;
    /**
     * Created once in the constructor, and getIcon returns this same instance on every call.
     */
    private final class_1799 icon;
    private final Predicate<class_1799> matcher;
    /**
     * Wraps the builder's LinkedHashMap, so iteration follows insertion order, and put or remove
     * through it throws UnsupportedOperationException.
     */
    private final Map<class_2960, Integer> availableEnchantments;

    EnchantCategory(String id, class_1935 iconItem, Predicate<class_1799> matcher,
            Map<class_2960, Integer> availableEnchantments) {
        this.id = id;
        this.icon = new class_1799(iconItem);
        this.matcher = matcher;
        // Each builder returns a fresh map that only this constructor receives, so after wrapping,
        // the wrapper is the only reference to it.
        this.availableEnchantments = Collections.unmodifiableMap(availableEnchantments);
    }

    public String getId() {
        return id;
    }

    public class_1799 getIcon() {
        return icon;
    }

    /**
     * The method_7960 check short-circuits, so the predicate only sees stacks for which it returns
     * false.
     */
    public boolean matches(class_1799 stack) {
        return !stack.method_7960() && matcher.test(stack);
    }

    public Map<class_2960, Integer> getAvailableEnchantments() {
        return availableEnchantments;
    }

    /**
     * Returns null both when method_7960 is true and when no constant matches, so callers must
     * handle null.
     */
    public static EnchantCategory fromItemStack(class_1799 stack) {
        if (stack.method_7960())
            return null;
        // values() yields constants in declaration order, and that order decides which category
        // wins when more than one could match.
        for (EnchantCategory category : values()) {
            if (category.matches(stack)) {
                return category;
            }
        }
        return null;
    }

    /**
     * For example, "Sword", "SWORD" and "sword" all return SWORD. An unknown id returns null, and
     * so does a null id, because equalsIgnoreCase(null) is false.
     */
    public static EnchantCategory fromId(String id) {
        for (EnchantCategory category : values()) {
            if (category.id.equalsIgnoreCase(id)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Lets each builder pass only a bare path, such as "sharpness", to class_2960.method_60656.
     */
    private static class_2960 mc(String path) {
        return class_2960.method_60656(path);
    }

    // ==================== Enchantment maps per category ====================

    private static Map<class_2960, Integer> buildSwordEnchants() {
        // Every builder ends with unbreaking at 3, mending at 1 and vanishing_curse at 1, so these
        // come last in every category's iteration order. The armor builders put binding_curse just
        // before vanishing_curse.
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        // Insertion order here becomes the order callers iterate, so SWORD starts with sharpness,
        // smite and bane_of_arthropods.
        map.put(mc("sharpness"), 5);
        map.put(mc("smite"), 5);
        map.put(mc("bane_of_arthropods"), 5);
        map.put(mc("knockback"), 2);
        map.put(mc("fire_aspect"), 2);
        map.put(mc("looting"), 3);
        map.put(mc("sweeping_edge"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildAxeEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        map.put(mc("sharpness"), 5);
        map.put(mc("smite"), 5);
        map.put(mc("bane_of_arthropods"), 5);
        // The axe map combines the sword's first three entries with every entry of
        // buildToolEnchants. It has none of knockback, fire_aspect, looting or sweeping_edge.
        map.put(mc("efficiency"), 5);
        map.put(mc("silk_touch"), 1);
        map.put(mc("fortune"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildToolEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        map.put(mc("efficiency"), 5);
        map.put(mc("silk_touch"), 1);
        map.put(mc("fortune"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildSpearEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        // The spear map puts lunge first, then repeats the sword's entries in the same order minus
        // sweeping_edge.
        map.put(mc("lunge"), 3);
        map.put(mc("sharpness"), 5);
        map.put(mc("smite"), 5);
        map.put(mc("bane_of_arthropods"), 5);
        map.put(mc("knockback"), 2);
        map.put(mc("fire_aspect"), 2);
        map.put(mc("looting"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildMaceEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        // minecraft:density — max 5
        map.put(mc("density"), 5);
        // minecraft:breach — max 4
        map.put(mc("breach"), 4);
        // minecraft:wind_burst — max 3
        map.put(mc("wind_burst"), 3);
        // Standard enchants allowed on mace
        map.put(mc("smite"), 5);
        // The mace map has smite and bane_of_arthropods but no sharpness entry.
        map.put(mc("bane_of_arthropods"), 5);
        map.put(mc("fire_aspect"), 2);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildTridentEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        map.put(mc("impaling"), 5);
        map.put(mc("loyalty"), 3);
        map.put(mc("riptide"), 3);
        map.put(mc("channeling"), 1);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildDurableItemEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        // Only these three entries, which every other builder also ends with.
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildHelmetEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        // The four protection entries, each at 4, open all four armor maps in the same order.
        map.put(mc("protection"), 4);
        map.put(mc("fire_protection"), 4);
        map.put(mc("blast_protection"), 4);
        map.put(mc("projectile_protection"), 4);
        // respiration and aqua_affinity appear only in the helmet map.
        map.put(mc("respiration"), 3);
        map.put(mc("aqua_affinity"), 1);
        map.put(mc("thorns"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        // binding_curse is put only in the four armor maps.
        map.put(mc("binding_curse"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildChestplateEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        map.put(mc("protection"), 4);
        map.put(mc("fire_protection"), 4);
        map.put(mc("blast_protection"), 4);
        map.put(mc("projectile_protection"), 4);
        map.put(mc("thorns"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("binding_curse"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildLeggingsEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        map.put(mc("protection"), 4);
        map.put(mc("fire_protection"), 4);
        map.put(mc("blast_protection"), 4);
        map.put(mc("projectile_protection"), 4);
        // swift_sneak appears only in the leggings map.
        map.put(mc("swift_sneak"), 3);
        map.put(mc("thorns"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("binding_curse"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildBootsEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        map.put(mc("protection"), 4);
        map.put(mc("fire_protection"), 4);
        map.put(mc("blast_protection"), 4);
        map.put(mc("projectile_protection"), 4);
        // feather_falling, depth_strider, frost_walker and soul_speed appear only in the boots
        // map.
        map.put(mc("feather_falling"), 4);
        map.put(mc("depth_strider"), 3);
        map.put(mc("frost_walker"), 2);
        map.put(mc("soul_speed"), 3);
        map.put(mc("thorns"), 3);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("binding_curse"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildBowEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        map.put(mc("power"), 5);
        map.put(mc("punch"), 2);
        map.put(mc("flame"), 1);
        map.put(mc("infinity"), 1);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }

    private static Map<class_2960, Integer> buildCrossbowEnchants() {
        Map<class_2960, Integer> map = new LinkedHashMap<>();
        // The crossbow map shares none of the bow map's first four entries, only the common
        // three-entry tail.
        map.put(mc("quick_charge"), 3);
        map.put(mc("multishot"), 1);
        map.put(mc("piercing"), 4);
        map.put(mc("unbreaking"), 3);
        map.put(mc("mending"), 1);
        map.put(mc("vanishing_curse"), 1);
        return map;
    }
}
