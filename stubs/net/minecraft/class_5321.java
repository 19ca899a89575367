// Stand-in for Minecraft's RegistryKey: a key named by an identifier.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
}
