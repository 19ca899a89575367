// Stand-in for Minecraft's DrawContext: a plain renderer into a java.awt image; item icons are the missing-art checker.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

public class class_332 {
    private final Graphics2D graphics;

    public class_332(Graphics2D graphics) {
        this.graphics = graphics;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int topColor, int bottomColor) {
        graphics.setPaint(new GradientPaint(x1, y1, new Color(topColor, true), x1, y2, new Color(bottomColor, true)));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        int[] partX = {x};
        // The shadow flag is ignored, while Minecraft draws a drop shadow when it is true.
        text.visit(color, (part, partColor) -> partX[0] += drawString(renderer, part, partX[0], y, partColor));
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        drawString(renderer, text, x, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF000000);
        method_25294(x, y, x + 8, y + 8, 0xFFF800F8);
        method_25294(x + 8, y + 8, x + 16, y + 16, 0xFFF800F8);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        // Sets the clip outright, unlike Minecraft, which stacks scissor areas and intersects
        // nested ones; disabling here clears all clipping at once.
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_44380() {
        graphics.setClip(null);
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        int left = x + 12;
        int top = y - 12;
        method_25294(left - 3, top - 3, left + renderer.method_27525(text) + 3, top + 11, 0xF0100010);
        method_51439(renderer, text, left, top, 0xFFFFFFFF, false);
    }

    private int drawString(class_327 renderer, String text, int x, int y, int color) {
        graphics.setFont(renderer.font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
        return renderer.method_1727(text);
    }
}
