/*
 * Hooks the head of onKey on class_309 and passes each key press to PVPeliteClient.onKeyPress
 * without cancelling the game's own handling.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.quavalia.pvpelite.PVPeliteClient;

@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public class KeyboardMixin {

    @Inject(method = "onKey", at = @At("HEAD"))
    private void onKey(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        // Releases and repeats are ignored, and nothing is passed while field_1755 of the client
        // is non-null.
        if (action == GLFW.GLFW_PRESS && class_310.method_1551().field_1755 == null) {
            PVPeliteClient.onKeyPress(key, modifiers);
        }
    }
}
