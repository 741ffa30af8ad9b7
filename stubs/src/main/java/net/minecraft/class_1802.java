/*
 * Each item is a bare class_1792 with an id, whereas in Minecraft the armor, bow, crossbow,
 * shield, elytra and cobweb are instances of item subclasses.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Items (class_1802): the items the mod names. */
public class class_1802 {
    public static final class_1792 field_8833 = new class_1792("elytra");
    public static final class_1792 field_8102 = new class_1792("bow");
    public static final class_1792 field_8399 = new class_1792("crossbow");
    public static final class_1792 field_8786 = new class_1792("cobweb");
    public static final class_1792 field_22028 = new class_1792("netherite_chestplate");
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate");
    public static final class_1792 field_8523 = new class_1792("iron_chestplate");
    public static final class_1792 field_8873 = new class_1792("chainmail_chestplate");
    public static final class_1792 field_8678 = new class_1792("golden_chestplate");
    public static final class_1792 field_8577 = new class_1792("leather_chestplate");
    public static final class_1792 field_8288 = new class_1792("totem_of_undying");
    public static final class_1792 field_8634 = new class_1792("ender_pearl");
    public static final class_1792 field_49098 = new class_1792("wind_charge");
    public static final class_1792 field_8255 = new class_1792("shield");
    public static final class_1792 field_8463 = new class_1792("golden_apple");
    public static final class_1792 field_8367 = new class_1792("enchanted_golden_apple");
}
