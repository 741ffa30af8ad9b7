package net.minecraft;

/** Stand-in for Minecraft 1.21.1's RenderLayer (class_1921): the texture it draws with. */
public class class_1921 {
    public final class_2960 texture;

    private class_1921(class_2960 texture) {
        this.texture = texture;
    }

    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921(texture);
    }
}
