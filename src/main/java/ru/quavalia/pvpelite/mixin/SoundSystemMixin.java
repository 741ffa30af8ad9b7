/*
 * Intercepts class_1144.play at its head. It matches substrings of the sound id path, cancels crit
 * and hit_player sounds, and asks PVPeliteClient to play replacements instead. The thread-local
 * flag is raised around each replacement call, so if the replacement comes back through play on
 * the same thread it passes straight through instead of being replaced again in a loop. Each
 * finally block resets the flag even if the replacement throws.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1144;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.quavalia.pvpelite.PVPeliteClient;

@Environment(EnvType.CLIENT)
@Mixin(class_1144.class)
public class SoundSystemMixin {

    @Unique
    private static final ThreadLocal<Boolean> pvpelite$isPlayingCustom = ThreadLocal.withInitial(() -> false);

    @Inject(method = "play", at = @At("HEAD"), cancellable = true)
    private void onPlay(class_1113 sound, CallbackInfo ci) {
        if (pvpelite$isPlayingCustom.get()) return;
        if (sound == null || sound.method_4775() == null || PVPeliteClient.config == null) return;

        // Matching uses contains, so any path holding "hit_player" or "hit.player" counts, not
        // only arrow sounds.
        String id = sound.method_4775().method_12832();

        // The crit check runs first and returns, so an id matching both patterns is handled only
        // as a crit.
        if (PVPeliteClient.config.critSoundEnabled && (id.contains("attack.crit") || id.contains("attack_crit"))) {
            ci.cancel();
            try {
                pvpelite$isPlayingCustom.set(true);
                // Passes the original sound's method_4784, method_4779 and method_4778 values on
                // to the replacement.
                PVPeliteClient.playCustomCritSound(sound.method_4784(), sound.method_4779(), sound.method_4778());
            } finally {
                pvpelite$isPlayingCustom.set(false);
            }
            return;
        }

        if (PVPeliteClient.config.bowSoundEnabled && (id.contains("arrow.hit_player") || id.contains("arrow.hit.player") || id.contains("hit_player") || id.contains("hit.player"))) {
            ci.cancel();
            try {
                pvpelite$isPlayingCustom.set(true);
                PVPeliteClient.playCustomBowSound();
            } finally {
                pvpelite$isPlayingCustom.set(false);
            }
        }
    }
}
