package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ActionResult (class_1269): field_5811 PASS. */
public enum class_1269 {
    field_5811
}
