package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 0-8 the hotbar, 9-35 the main inventory, 36-39 armor (feet first), 40 the off hand. */
public class class_1661 {
    public int field_7545;
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public class_1799 method_7372(int slot) {
        return stacks[36 + slot];
    }

    public class_1799 method_7391() {
        return stacks[field_7545];
    }
}
