package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ShulkerBoxBlock (class_2480). */
public class class_2480 extends class_2248 {
    public class_2480(String id) {
        super(id);
    }
}
