package net.minecraft;

/** Stand-in for Minecraft 1.21.1's LivingEntityRenderer (class_922). */
public abstract class class_922<T extends class_1309> extends class_897<T> {
    @Override
    protected boolean method_3921(T entity) {
        return super.method_3921(entity);
    }
}
