// Stand-in for Minecraft's ItemEnchantmentsComponent: enchantment -> level, built with its Builder.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public record class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> enchantments;

        public class_9305(class_9304 component) {
            this.enchantments = new LinkedHashMap<>(component.enchantments());
        }

        public void method_57547(class_6880<class_1887> enchantment, int level) {
            // Levels of zero or below are stored here, while Minecraft's Builder removes the
            // enchantment instead.
            enchantments.put(enchantment, level);
        }

        public class_9304 method_57549() {
            return new class_9304(Collections.unmodifiableMap(enchantments));
        }
    }
}
