// Stand-in for Minecraft's Items: air and the items the mod names, each in the tag of its kind.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1802 {
    private static final Map<class_2960, class_1792> BY_ID = new HashMap<>();

    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8802 = register("diamond_sword", class_3489.field_42611);
    public static final class_1792 field_8556 = register("diamond_axe", class_3489.field_42612);
    public static final class_1792 field_8377 = register("diamond_pickaxe", class_3489.field_42614);
    public static final class_1792 field_8250 = register("diamond_shovel", class_3489.field_42615);
    public static final class_1792 field_8527 = register("diamond_hoe", class_3489.field_42613);
    public static final class_1792 field_63389 = register("diamond_spear", class_3489.field_63257);
    /**
     * This item and the others below with no tag argument are in no tag here, while Minecraft puts
     * them in enchantable item tags.
     */
    public static final class_1792 field_49814 = register("mace");
    public static final class_1792 field_8547 = register("trident");
    public static final class_1792 field_8255 = register("shield");
    public static final class_1792 field_8805 = register("diamond_helmet", class_3489.field_48297);
    public static final class_1792 field_8058 = register("diamond_chestplate", class_3489.field_48296);
    public static final class_1792 field_8348 = register("diamond_leggings", class_3489.field_48295);
    public static final class_1792 field_8285 = register("diamond_boots", class_3489.field_48294);
    public static final class_1792 field_8102 = register("bow");
    public static final class_1792 field_8399 = register("crossbow");
    public static final class_1792 field_8833 = register("elytra");

    @SafeVarargs
    private static class_1792 register(String path, class_6862<class_1792>... tags) {
        class_2960 id = class_2960.method_60656(path);
        class_1792 item = new class_1792(id, tags);
        BY_ID.put(id, item);
        return item;
    }

    /** The item with that id; any other id is a plain item in no tag. */
    public static class_1792 byId(class_2960 id) {
        // An unknown id gives a new tagless item here, whereas Minecraft's item registry returns
        // air for ids it lacks.
        return BY_ID.getOrDefault(id, new class_1792(id));
    }
}
