/*
 * Hooks the head of onMouseButton on class_312 and passes each button press, with the raw button
 * number, to PVPeliteClient.onMousePress; the game's own handling still runs.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.quavalia.pvpelite.PVPeliteClient;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "onMouseButton", at = @At("HEAD"))
    private void onMouseButton(long window, int button, int action, int mods, CallbackInfo ci) {
        // Only presses count, and only while field_1755 of the client is null, so a release never
        // fires a binding.
        if (action == GLFW.GLFW_PRESS && class_310.method_1551().field_1755 == null) {
            PVPeliteClient.onMousePress(button, mods);
        }
    }
}
