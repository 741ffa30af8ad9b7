/*
 * Replaces the game's field_11205 emitter with the mod's own particles while critParticlesEnabled
 * is set. It does this by cancelling addEmitter at its head and calling
 * PVPeliteClient.spawnCritParticles for the entity.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.quavalia.pvpelite.PVPeliteClient;

@Environment(EnvType.CLIENT)
@Mixin(class_702.class)
public class ParticleManagerMixin {

    @Inject(method = "addEmitter(Lnet/minecraft/entity/Entity;Lnet/minecraft/particle/ParticleEffect;)V", at = @At("HEAD"), cancellable = true)
    private void onAddEmitter(class_1297 entity, class_2394 parameters, CallbackInfo ci) {
        // The effect is compared by identity; the null check lets emitters added before the config
        // exists pass through untouched.
        if (parameters == class_2398.field_11205 && PVPeliteClient.config != null && PVPeliteClient.config.critParticlesEnabled) {
            ci.cancel();
            PVPeliteClient.spawnCritParticles(entity);
        }
    }
}
