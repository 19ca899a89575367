// Stand-in for Minecraft's ClientWorld; the stand-in client never loads one.
package net.minecraft;

public abstract class class_638 {
    public abstract class_5455 method_30349();
}
