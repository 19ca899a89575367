// Stand-in for Minecraft's Registry: entries by identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new HashMap<>();

    public void register(class_2960 id, T value) {
        // A duplicate id silently replaces the old entry here; Minecraft's registries throw.
        entries.put(id, new class_6880.class_6883<>(id, value));
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }
}
