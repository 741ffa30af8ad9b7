package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft 1.21.1's Keyboard (class_309): a press goes to the open screen, or with none open to the key bindings. */
public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (action != GLFW.GLFW_PRESS) return;
        if (client.field_1755 != null) {
            client.field_1755.method_25404(key, scancode, modifiers);
        } else {
            class_304.method_1420(class_3675.method_15985(key, scancode));
        }
    }

    /** onChar: a typed character goes to the open screen. */
    public void method_1457(long window, int codePoint, int modifiers) {
        if (client.field_1755 != null) {
            client.field_1755.method_25400((char) codePoint, modifiers);
        }
    }
}
