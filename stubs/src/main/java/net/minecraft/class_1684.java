package net.minecraft;

/** Stand-in for Minecraft 1.21.1's EnderPearlEntity (class_1684). */
public class class_1684 extends class_1297 {
}
