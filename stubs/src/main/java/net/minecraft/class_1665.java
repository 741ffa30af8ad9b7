package net.minecraft;

/** Stand-in for Minecraft 1.21.1's PersistentProjectileEntity (class_1665): an arrow. */
public class class_1665 extends class_1297 {
}
