/*
 * The game's widget also requires that it be visible and plays a click sound before method_25348,
 * while this checks only field_22763, the left button and the box.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ClickableWidget (class_339): a box with a message that a left click inside reaches. */
public abstract class class_339 implements class_364 {
    protected final int field_22760;
    protected final int field_22761;
    protected final int field_22758;
    protected final int field_22759;
    public boolean field_22763 = true;
    private class_2561 message;
    private boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return field_22760;
    }

    public int method_46427() {
        return field_22761;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || button != 0 || mouseX < field_22760 || mouseY < field_22761 || mouseX >= field_22760 + field_22758 || mouseY >= field_22761 + field_22759) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }
}
