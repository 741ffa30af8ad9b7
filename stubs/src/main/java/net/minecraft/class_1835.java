package net.minecraft;

/** Stand-in for Minecraft 1.21.1's TridentItem (class_1835). */
public class class_1835 extends class_1792 {
    public class_1835(String id) {
        super(id);
    }
}
