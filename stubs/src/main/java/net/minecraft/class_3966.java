package net.minecraft;

/** Stand-in for Minecraft 1.21.1's EntityHitResult (class_3966): the crosshair on an entity. */
public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 method_17782() {
        return entity;
    }
}
