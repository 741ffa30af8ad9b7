/*
 * Only the look and the ground flag are kept; the game's packet also carries a position and change
 * flags.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.21.1's PlayerMoveC2SPacket (class_2828): its look and ground flag. */
public class class_2828 implements class_2596 {
    public final float field_12887;
    public final float field_12885;
    public final boolean field_29179;

    protected class_2828(float yaw, float pitch, boolean onGround) {
        field_12887 = yaw;
        field_12885 = pitch;
        field_29179 = onGround;
    }

    /** PlayerMoveC2SPacket.LookAndOnGround. */
    public static class class_2831 extends class_2828 {
        public class_2831(float yaw, float pitch, boolean onGround) {
            super(yaw, pitch, onGround);
        }
    }
}
