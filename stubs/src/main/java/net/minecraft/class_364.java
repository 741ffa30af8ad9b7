package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Element (class_364): what takes keys, typed characters, clicks and the focus. */
public interface class_364 {
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean method_25400(char chr, int modifiers) {
        return false;
    }

    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    void method_25365(boolean focused);

    boolean method_25370();
}
