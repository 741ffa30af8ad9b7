package net.minecraft;

/** Stand-in for Minecraft 1.21.1's UpdateSelectedSlotC2SPacket (class_2868). */
public record class_2868(int slot) implements class_2596 {
}
