/*
 * Overrides class_922's hasLabel after the original has run (at RETURN), forcing true for
 * class_1309 entities the health indicator covers, so EntityRendererMixin can draw for them. The
 * filters match EntityRendererMixin: class_1531, entities where method_5767 is true, and
 * client.field_1724 keep the original result. The method only ever sets true, never false, so
 * labels the original already enabled stay on.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.quavalia.pvpelite.ModConfig;
import ru.quavalia.pvpelite.PVPeliteClient;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {

    @Inject(method = "hasLabel(Lnet/minecraft/entity/Entity;)Z", at = @At("RETURN"), cancellable = true)
    private void onHasLabel(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        ModConfig config = PVPeliteClient.config;
        if (config == null || !config.healthIndicatorEnabled) return;

        if (entity instanceof class_1531) return;
        if (entity.method_5767()) return;
        
        if (entity instanceof class_1309 livingEntity) {
            class_310 client = class_310.method_1551();
            if (livingEntity == client.field_1724) return;
            
            // class_1657 entities follow healthIndicatorPlayers; all other class_1309 entities
            // follow healthIndicatorMobs.
            if (livingEntity instanceof class_1657) {
                if (config.healthIndicatorPlayers) {
                    cir.setReturnValue(true);
                }
            } else {
                if (config.healthIndicatorMobs) {
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
