// Stand-in for Minecraft's ServerPlayerEntity: its world, the stack in its main hand, and the chat it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1297 {
    public final List<class_2561> chat = new ArrayList<>();
    private final class_3218 world;
    private class_1799 mainHand = new class_1799(class_1802.field_8162);

    public class_3222(UUID uuid, class_3218 world) {
        super(uuid);
        this.world = world;
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public void setMainHand(class_1799 stack) {
        mainHand = stack;
    }

    public void method_64398(class_2561 message) {
        chat.add(message);
    }

    public class_3218 method_51469() {
        return world;
    }
}
