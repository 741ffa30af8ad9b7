package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ItemStack (class_1799): an item, a count and an optional custom name. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private String customName;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Stand-in only: names the stack, as an anvil would. */
    public class_1799 named(String name) {
        customName = name;
        return this;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item && !method_7960();
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(customName != null ? customName : String.valueOf(item));
    }

    @Override
    public String toString() {
        return method_7960() ? "-" : method_7964().getString() + (count > 1 ? " x" + count : "");
    }
}
