package net.minecraft;

/** Stand-in for Minecraft 1.21.1's SlotActionType (class_1713): field_7790 PICKUP, field_7791 SWAP. */
public enum class_1713 {
    field_7790,
    field_7791
}
