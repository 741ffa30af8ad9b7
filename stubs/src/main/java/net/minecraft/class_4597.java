package net.minecraft;

/** Stand-in for Minecraft 1.21.1's VertexConsumerProvider (class_4597): a buffer for each render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
