package net.minecraft;

/** Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880). */
public interface class_6880<T> {
}
