package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Identifier (class_2960): a namespace and a path. */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
