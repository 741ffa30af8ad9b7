/*
 * Keeps an entity's position, look and flags as plain fields.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Entity (class_1297): position, the last tick's position, look, a few flags and its sounds. */
public class class_1297 {
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float field_6017;
    public float height = 1.8f;
    public boolean onGround;
    public boolean invisible;
    public boolean sneaking;
    public String customName;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        return y + height * heightScale;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() {
        return yaw;
    }

    /**
     * The tick delta is ignored here and the current yaw is returned, while Minecraft interpolates
     * from the last tick's yaw.
     */
    public float method_5705(float tickDelta) {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5767() {
        return invisible;
    }

    public boolean method_21751() {
        return sneaking;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_9066 method_56072() {
        return new class_9066(height);
    }

    /** playSound: heard in the client's world, where the entity stands. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        class_638 world = class_310.method_1551().field_1687;
        if (world != null) {
            world.method_8486(x, y, z, sound, class_3419.field_15248, volume, pitch, false);
        }
    }
}
