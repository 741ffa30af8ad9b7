package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ClientPlayerEntity (class_746): the player, with its network handler. */
public class class_746 extends class_1657 {
    public final class_634 field_3944;

    public class_746(class_634 networkHandler) {
        field_3944 = networkHandler;
    }
}
