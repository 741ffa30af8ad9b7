/*
 * Only the coordinates and the squared distance are kept, while the game's Vec3d has many more
 * vector operations.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Vec3d (class_243). */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public double method_1025(class_243 other) {
        double dx = other.field_1352 - field_1352, dy = other.field_1351 - field_1351, dz = other.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
}
