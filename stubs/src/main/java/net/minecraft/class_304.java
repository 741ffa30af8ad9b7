/*
 * Presses are counted only for bindings put into field_1658, which the game's constructor does for
 * each new binding and this one never does.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.21.1's KeyBinding (class_304): counts the presses of its key. */
public class class_304 {
    public static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();

    public final class_3675.class_306 field_1655;
    private int field_1661;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        field_1655 = new class_3675.class_306(code);
    }

    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = field_1658.get(key);
        if (binding != null) {
            binding.field_1661++;
        }
    }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }
}
