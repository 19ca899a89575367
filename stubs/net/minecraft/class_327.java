// Stand-in for Minecraft's TextRenderer: measures text in the font the stand-in DrawContext draws with.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    /**
     * Widths come from an AWT font, not Minecraft's glyphs.
     */
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    private final FontRenderContext context = new FontRenderContext(null, false, false);

    public int method_1727(String text) {
        return (int) Math.ceil(font.getStringBounds(text, context).getWidth());
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
