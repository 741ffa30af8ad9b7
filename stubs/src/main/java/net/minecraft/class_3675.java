package net.minecraft;

/** Stand-in for Minecraft 1.21.1's InputUtil (class_3675): key types and keys. */
public class class_3675 {
    public static class_306 method_15985(int keyCode, int scanCode) {
        return new class_306(keyCode);
    }

    /** InputUtil.Type. */
    public enum class_307 {
        field_1668
    }

    /** InputUtil.Key, by its code. */
    public record class_306(int code) {
    }
}
