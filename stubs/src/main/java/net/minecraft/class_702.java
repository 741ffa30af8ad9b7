package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.1's ParticleManager (class_702): keeps the emitters it was asked to add. */
public class class_702 {
    public final List<class_2394> emitters = new ArrayList<>();

    public void method_3061(class_1297 entity, class_2394 parameters) {
        emitters.add(parameters);
    }
}
