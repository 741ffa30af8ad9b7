package net.minecraft;

/** Stand-in for Minecraft 1.21.1's HitResult (class_239): what the crosshair is on. */
public abstract class class_239 {
}
