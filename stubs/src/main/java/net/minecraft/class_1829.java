package net.minecraft;

/** Stand-in for Minecraft 1.21.1's SwordItem (class_1829). */
public class class_1829 extends class_1792 {
    public class_1829(String id) {
        super(id);
    }
}
