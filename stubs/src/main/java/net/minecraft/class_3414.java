package net.minecraft;

/** Stand-in for Minecraft 1.21.1's SoundEvent (class_3414), known by its id. */
public record class_3414(class_2960 id) {
    public class_2960 method_14833() {
        return id;
    }
}
