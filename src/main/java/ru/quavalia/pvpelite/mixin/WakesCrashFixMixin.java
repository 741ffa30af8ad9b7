/*
 * Optional mixin into an external WakeNode class. @Pseudo with remap off lets it target a class
 * that may be absent without failing. It forces validPos to return false while the class_310
 * instance or its field_1687 is null, and otherwise lets the original method run.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.goby56.wakes.simulation.WakeNode", remap = false)
@Environment(EnvType.CLIENT)
public class WakesCrashFixMixin {

    @Inject(method = "validPos", at = @At("HEAD"), cancellable = true, remap = false)
    private void onValidPos(CallbackInfoReturnable<Boolean> cir) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1687 == null) {
            cir.setReturnValue(false);
        }
    }
}
