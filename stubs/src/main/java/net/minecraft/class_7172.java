package net.minecraft;

import ru.quavalia.pvpelite.mixin.SimpleOptionAccessor;

/** Stand-in for Minecraft 1.21.1's SimpleOption (class_7172): a value; it implements the mod's accessor mixin, which is not woven here. */
public final class class_7172<T> implements SimpleOptionAccessor {
    private T field_37868;

    public class_7172(T value) {
        field_37868 = value;
    }

    public T method_41753() {
        return field_37868;
    }

    @Override
    public Object pvpelite_getValue() {
        return field_37868;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void pvpelite_setValue(Object value) {
        field_37868 = (T) value;
    }
}
