package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ArmorStandEntity (class_1531). */
public class class_1531 extends class_1309 {
}
