package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Hand (class_1268): field_5808 MAIN_HAND. */
public enum class_1268 {
    field_5808
}
