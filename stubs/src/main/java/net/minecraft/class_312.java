package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Mouse (class_312): the target of the mod's mouse hook; the game's own handling of a click is not rebuilt. */
public class class_312 {
    public void method_1601(long window, int button, int action, int mods) {
    }
}
