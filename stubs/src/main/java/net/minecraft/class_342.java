/*
 * There is no cursor, selection, character filter or text predicate, so typing and Backspace act
 * only at the end of the text, unlike the game's field.
 */
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft 1.21.1's TextFieldWidget (class_342): text typed at its end while focused, Backspace, and a listener told of each change. */
public class class_342 extends class_339 {
    private String field_2092 = "";
    private int maxLength = 32;
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return field_2092;
    }

    public void method_1852(String text) {
        field_2092 = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changedListener.accept(field_2092);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!method_25370() || field_2092.length() >= maxLength) return false;
        method_1852(field_2092 + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE || field_2092.isEmpty()) return false;
        method_1852(field_2092.substring(0, field_2092.length() - 1));
        return true;
    }
}
