/*
 * Alpha, overlay, light and normal are all dropped here, while the game's buffer writes each of
 * them into the vertex.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/** Stand-in for Minecraft 1.21.1's BufferBuilder (class_287): keeps each vertex as {x, y, u, v, red, green, blue}, in model space. */
public class class_287 implements class_4588 {
    public final List<float[]> vertices = new ArrayList<>();

    private float[] last() {
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        vertices.add(new float[] {x, y, 0, 0, 0, 0, 0});
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        last()[4] = red;
        last()[5] = green;
        last()[6] = blue;
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        last()[2] = u;
        last()[3] = v;
        return this;
    }

    @Override
    public class_4588 method_22922(int overlay) {
        return this;
    }

    @Override
    public class_4588 method_60803(int light) {
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }
}
