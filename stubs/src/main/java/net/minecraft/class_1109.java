package net.minecraft;

/** Stand-in for Minecraft 1.21.1's PositionedSoundInstance (class_1109): a sound at a place. */
public record class_1109(class_3414 sound, double x, double y, double z) implements class_1113 {
    @Override
    public class_2960 method_4775() {
        return sound.method_14833();
    }

    @Override
    public double method_4784() {
        return x;
    }

    @Override
    public double method_4779() {
        return y;
    }

    @Override
    public double method_4778() {
        return z;
    }
}
