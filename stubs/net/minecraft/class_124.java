// Stand-in for Minecraft's Formatting: a color, or a style with none.
package net.minecraft;

public enum class_124 {
    field_1076(0xFFFF55FF),
    field_1067(null);

    public final Integer color;

    class_124(Integer color) {
        this.color = color;
    }
}
