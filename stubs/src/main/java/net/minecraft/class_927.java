package net.minecraft;

/** Stand-in for Minecraft 1.21.1's MobEntityRenderer (class_927). */
public abstract class class_927<T extends class_1309> extends class_922<T> {
    @Override
    protected boolean method_3921(T entity) {
        return super.method_3921(entity);
    }
}
