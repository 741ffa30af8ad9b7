/*
 * Exposes class_7172's value field as an untyped getter and setter; callers must cast, and must
 * pass a value of the option's own type.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_7172.class)
public interface SimpleOptionAccessor {
    @Accessor("value")
    Object pvpelite_getValue();

    @Accessor("value")
    void pvpelite_setValue(Object value);
}
