// Stand-in for Minecraft's Hand: the main hand.
package net.minecraft;

/**
 * No off hand here, unlike Minecraft.
 */
public enum class_1268 {
    field_5808
}
