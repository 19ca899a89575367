// Stand-in for Minecraft's ServerCommandSource: who ran the command (null for the console).
package net.minecraft;

public record class_2168(class_1297 entity) {
    public class_1297 method_9228() {
        return entity;
    }
}
