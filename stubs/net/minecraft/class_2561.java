// Stand-in for Minecraft's Text: literal or translatable text with appended parts and a color.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class class_2561 {
    /** The loaded language: translation key -> text. */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();
    private Integer color;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public class_2561 method_27692(class_124 formatting) {
        if (formatting.color != null) color = formatting.color;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Hands each part's own string to the visitor with its color, a part with none taking its parent's. */
    public void visit(int parentColor, BiConsumer<String, Integer> visitor) {
        int own = color != null ? color : parentColor;
        visitor.accept(literal != null ? literal : TRANSLATIONS.getOrDefault(key, key), own);
        for (class_2561 sibling : siblings) sibling.visit(own, visitor);
    }

    public String getString() {
        StringBuilder text = new StringBuilder();
        visit(0, (part, color) -> text.append(part));
        return text.toString();
    }
}
