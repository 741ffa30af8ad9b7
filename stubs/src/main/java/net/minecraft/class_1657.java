package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657): its inventory and screen handler, and the messages it was sent. */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723(inventory);
    public final List<String> actionBar = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }

    @Override
    public class_1799 method_6047() {
        return inventory.method_7391();
    }

    @Override
    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }
}
