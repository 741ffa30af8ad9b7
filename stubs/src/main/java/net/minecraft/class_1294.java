package net.minecraft;

/** Stand-in for Minecraft 1.21.1's StatusEffects (class_1294): field_5919 BLINDNESS, field_38092 DARKNESS. */
public class class_1294 {
    public static final class_6880<class_1291> field_5919 = new class_6880<>() { };
    public static final class_6880<class_1291> field_38092 = new class_6880<>() { };
}
