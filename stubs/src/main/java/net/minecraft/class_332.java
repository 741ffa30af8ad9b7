/*
 * Nothing reaches the screen as it does in the game; each call only records its name and
 * arguments, with the colour in hex and text without its colour.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.1's DrawContext (class_332): keeps each draw it is given, a line each, in draws. */
public class class_332 {
    public final List<String> draws = new ArrayList<>();

    private void keep(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) line.append(line.length() == 0 ? "" : " ").append(part);
        draws.add(line.toString());
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        keep("fill", x1, y1, x2, y2, Integer.toHexString(color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        keep("border", x, y, width, height, Integer.toHexString(color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        keep("item", stack, x, y);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        keep("overlay", stack, x, y);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        keep("text", x, y, text.getString());
        return x + textRenderer.method_1727(text.getString());
    }
}
