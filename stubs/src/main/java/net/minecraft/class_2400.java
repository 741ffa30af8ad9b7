package net.minecraft;

/** Stand-in for Minecraft 1.21.1's SimpleParticleType (class_2400), known by its id. */
public record class_2400(String id) implements class_2394 {
}
