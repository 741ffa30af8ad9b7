package net.minecraft;

/** Stand-in for Minecraft 1.21.1's EntityRenderer (class_897): the parts the mod's mixins target; nothing is drawn here. */
public abstract class class_897<T extends class_1297> {
    public class_327 method_3932() {
        return class_310.method_1551().field_1772;
    }

    protected boolean method_3921(T entity) {
        return entity.method_16914();
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta) {
    }
}
