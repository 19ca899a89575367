// Stand-in for Minecraft's MinecraftClient: the one client, its open screen and its text renderer; no world is loaded.
package net.minecraft;

public class class_310 {
    /** The GUI-scaled size of the 854 x 480 window. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }

    /** Runs the task on the client thread, which is the caller's thread here. */
    public void execute(Runnable task) {
        task.run();
    }
}
