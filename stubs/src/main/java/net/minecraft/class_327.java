package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/** Stand-in for Minecraft 1.21.1's TextRenderer (class_327): glyphs 6 wide; keeps what it draws in drawn. */
public class class_327 {
    public final List<String> drawn = new ArrayList<>();

    public int method_1727(String text) {
        return text.replaceAll("§.", "").length() * 6;
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        drawn.add(text.getString() + " " + layerType);
        return (int) x + method_1727(text.getString());
    }

    /** TextRenderer.TextLayerType: field_33993 NORMAL, field_33994 SEE_THROUGH. */
    public enum class_6415 {
        field_33993,
        field_33994
    }
}
