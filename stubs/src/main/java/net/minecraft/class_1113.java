package net.minecraft;

/** Stand-in for Minecraft 1.21.1's SoundInstance (class_1113): a sound's id and where it plays. */
public interface class_1113 {
    class_2960 method_4775();

    double method_4784();

    double method_4779();

    double method_4778();
}
