// Stand-in for Minecraft's ItemTags: the tags that sort tools, weapons and armor.
package net.minecraft;

/**
 * Only ten of Minecraft's item tags are declared here; the game's ItemTags holds many more.
 */
public final class class_3489 {
    public static final class_6862<class_1792> field_42611 = of("swords");
    public static final class_6862<class_1792> field_42612 = of("axes");
    public static final class_6862<class_1792> field_42614 = of("pickaxes");
    public static final class_6862<class_1792> field_42615 = of("shovels");
    public static final class_6862<class_1792> field_42613 = of("hoes");
    public static final class_6862<class_1792> field_63257 = of("spears");
    public static final class_6862<class_1792> field_48297 = of("head_armor");
    public static final class_6862<class_1792> field_48296 = of("chest_armor");
    public static final class_6862<class_1792> field_48295 = of("leg_armor");
    public static final class_6862<class_1792> field_48294 = of("foot_armor");

    private static class_6862<class_1792> of(String path) {
        return new class_6862<>(class_2960.method_60656(path));
    }
}
