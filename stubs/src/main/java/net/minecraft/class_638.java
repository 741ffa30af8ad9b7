/*
 * Nothing is spawned or played; when a sound is kept, its category, pitch and distance flag are
 * dropped.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.1's ClientWorld (class_638): its entities, and the particles and sounds it was given. */
public class class_638 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    public void method_53875(class_1297 entity) {
        entities.add(entity);
    }

    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new Particle(parameters, x, y, z, velocityX, velocityY, velocityZ));
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(new Sound(sound, x, y, z, volume));
    }

    public record Particle(class_2394 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public record Sound(class_3414 sound, double x, double y, double z, float volume) {
    }
}
