// Stand-in for Minecraft's RegistryEntry and its Reference: a registered value with its id.
package net.minecraft;

public interface class_6880<T> {
    class_2960 id();

    T value();

    record class_6883<T>(class_2960 id, T value) implements class_6880<T> {
    }
}
