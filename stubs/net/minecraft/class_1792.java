// Stand-in for Minecraft's Item: an id and the item tags it is in.
package net.minecraft;

import java.util.Set;

public class class_1792 implements class_1935 {
    private final class_2960 id;
    private final Set<class_6862<class_1792>> tags;

    @SafeVarargs
    public class_1792(class_2960 id, class_6862<class_1792>... tags) {
        this.id = id;
        this.tags = Set.of(tags);
    }

    public boolean isIn(class_6862<class_1792> tag) {
        return tags.contains(tag);
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
