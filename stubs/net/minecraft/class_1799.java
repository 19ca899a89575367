// Stand-in for Minecraft's ItemStack: an item and its components; a stack of air is empty.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this.item = item.asItem();
    }

    public boolean method_7960() {
        return item == class_1802.field_8162;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return item.isIn(tag);
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<T> type) {
        // Only components set on this stack come back, unlike Minecraft, which also gives the
        // item's defaults.
        return (T) components.get(type);
    }

    public class_1792 getItem() {
        return item;
    }
}
