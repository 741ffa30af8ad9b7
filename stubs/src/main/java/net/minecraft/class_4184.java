package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft 1.21.1's Camera (class_4184): where it stands and how it is turned. */
public class class_4184 {
    public class_243 pos = new class_243(0, 0, 0);
    public final Quaternionf rotation = new Quaternionf();

    public class_243 method_19326() {
        return pos;
    }

    public Quaternionf method_23767() {
        return rotation;
    }
}
