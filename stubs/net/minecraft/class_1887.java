// Stand-in for Minecraft's Enchantment: its description, and its name at a level.
package net.minecraft;

public record class_1887(class_2561 description) {
    public static class_2561 method_8179(class_6880<class_1887> entry, int level) {
        return class_2561.method_43470("").method_10852(entry.value().description()).method_10852(class_2561.method_43470(" " + level));
    }
}
