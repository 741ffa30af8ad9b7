package net.minecraft;

/** Stand-in for Minecraft 1.21.1's EntityAttachments (class_9066): every attachment point sits on top of the entity. */
public class class_9066 {
    private final float height;

    public class_9066(float height) {
        this.height = height;
    }

    public class_243 method_55675(class_9064 type, int index, float yaw) {
        return new class_243(0, height, 0);
    }
}
