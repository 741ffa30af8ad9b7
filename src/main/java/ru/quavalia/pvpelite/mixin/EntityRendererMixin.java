/*
 * Draws a health display above class_1309 entities by injecting at the head of
 * renderLabelIfPresent. After filtering by config, entity type and distance, it builds a
 * camera-facing matrix above the label point. It then draws either a row of heart sprites, when
 * max health is at most 24, or one heart followed by "health/max" text. drawHeart emits one
 * textured quad per sprite, and getHealthColorCode picks the text colour prefix. The vanilla label
 * is cancelled only for entities without a name, so named entities show both. The entity filters
 * match the hasLabel injections in LivingEntityRendererMixin and MobEntityRendererMixin.
 */
package ru.quavalia.pvpelite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_897;
import net.minecraft.class_9064;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.quavalia.pvpelite.ModConfig;
import ru.quavalia.pvpelite.PVPeliteClient;

@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297> {

    /**
     * Shadow of the target's method_3932, whose class_327 result is used below to measure and draw
     * the health text.
     */
    @Shadow
    public abstract class_327 method_3932();

    @Inject(method = "renderLabelIfPresent(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IF)V", at = @At("HEAD"), cancellable = true)
    private void onRenderLabelIfPresent(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta, CallbackInfo ci) {
        ModConfig config = PVPeliteClient.config;
        if (config == null || !config.healthIndicatorEnabled) return;

        // Only class_1309 entities are handled; class_1531 instances and entities for which
        // method_5767 is true keep the vanilla label untouched.
        if (!(entity instanceof class_1309 living)) return;
        if (living instanceof class_1531) return;
        if (living.method_5767()) return;

        class_310 client = class_310.method_1551();
        // The entity that is client.field_1724 is skipped, as in the hasLabel mixins.
        if (living == client.field_1724) return;

        if (living instanceof class_1657) {
            if (!config.healthIndicatorPlayers) return;
        } else {
            if (!config.healthIndicatorMobs) return;
        }

        // Both the distance check and the rotation below read this camera object, so it must exist
        // before going further.
        if (client.field_1773 == null || client.field_1773.method_19418() == null) return;
        
        // The comparison against 64 * 64 treats this value as a squared distance, which avoids a
        // square root: at 70 blocks the value is 4900, which is above 4096, so the entity is
        // skipped.
        double dist = client.field_1773.method_19418().method_19326().method_1025(living.method_19538());
        if (dist > 64 * 64) return; // Limit to 64 blocks

        // Health is clamped at 0 so it never yields negative hearts. A non-positive max health
        // falls back to 20, which also keeps the heart count above zero.
        float health = Math.max(0.0f, living.method_6032());
        float maxHealth = living.method_6063() > 0.0f ? living.method_6063() : 20.0f;

        class_243 pos = entity.method_56072().method_55675(class_9064.field_47745, 0, entity.method_5705(tickDelta));
        // Without an attachment point there is nowhere to draw; returning here happens before the
        // push, so the matrix stack stays balanced.
        if (pos == null) return;

        // Pushed only after every early return; the matching pop comes before the optional cancel,
        // so each path that pushes also pops.
        matrices.method_22903();
        // Lifts the display half a block above the attachment point.
        matrices.method_22904(pos.field_1352, pos.field_1351 + 0.5D, pos.field_1350);
        // Rotates by the camera's orientation so the flat quads and text face the viewer.
        matrices.method_22907(client.field_1773.method_19418().method_23767());
        // The negative Y makes +y run downward, as in GUI drawing, so a heart spans y to y+9. At
        // scale 1, one unit is 0.025 blocks, so a 9-unit heart is 0.225 blocks tall.
        matrices.method_22905(0.025F, -0.025F, 0.025F);
        float scale = config.healthIndicatorScale;
        matrices.method_22905(scale, scale, scale);
        Matrix4f mat = new Matrix4f(matrices.method_23760().method_23761());

        // Named entities and every class_1657 keep their vanilla label, so the hearts move 10
        // units up (negative, since Y is flipped) to sit above it.
        boolean hasName = living.method_16914() || living instanceof class_1657;
        float yOffset = hasName ? -10.0F : 0.0F;

        String fullSprite = "full";
        String halfSprite = "half";
        // White leaves the sprite colours as they are; only PINK and AQUA tint the blinking
        // sprites.
        int r = 255, g = 255, b = 255;

        if (config.healthIndicatorColor != null) {
            switch (config.healthIndicatorColor.toUpperCase()) {
                case "GOLD":
                case "YELLOW":
                    fullSprite = "absorbing_full"; halfSprite = "absorbing_half";
                    break;
                case "GREEN":
                    fullSprite = "poisoned_full"; halfSprite = "poisoned_half";
                    break;
                case "PINK":
                    fullSprite = "full_blinking"; halfSprite = "half_blinking";
                    r = 255; g = 120; b = 180;
                    break;
                case "AQUA":
                    fullSprite = "full_blinking"; halfSprite = "half_blinking";
                    r = 80; g = 210; b = 255;
                    break;
                case "RED":
                default:
                    fullSprite = "full"; halfSprite = "half";
                    break;
            }
        }

        // One heart per 2 points. Max 20 gives ceil(10) = 10 hearts, width 9 * 8 + 9 = 81, startX
        // -40.5. Max 19 also gives 10 hearts. Hearts step by 8 but are 9 wide, so neighbours
        // overlap by one unit.
        if (maxHealth <= 24.0f) {
            int totalHearts = (int) Math.ceil(maxHealth / 2.0f);
            float totalWidth = (totalHearts - 1) * 8.0f + 9.0f;
            float startX = -totalWidth / 2.0f;

            for (int i = 0; i < totalHearts; i++) {
                float currentHeartX = startX + i * 8.0f;

                // Draw container
                drawHeart(mat, vertexConsumers, currentHeartX, yOffset, "container", 255, 255, 255, light);

                // Health 7 leaves 7, 5 and 3 for hearts 0 to 2, which are drawn full. Heart 3 gets
                // 1 and is drawn half. Heart 4 gets -1 and shows only its container.
                float heartHealth = health - (i * 2.0f);
                if (heartHealth >= 2.0f) {
                    drawHeart(mat, vertexConsumers, currentHeartX, yOffset, fullSprite, r, g, b, light);
                } else if (heartHealth >= 1.0f) {
                    drawHeart(mat, vertexConsumers, currentHeartX, yOffset, halfSprite, r, g, b, light);
                }
            }
        } else {
            String colorCode = getHealthColorCode(config.healthIndicatorColor);
            // Values are rounded to one decimal by round(x * 10) / 10, so 37.46 shows as 37.5. The
            // prefix comes from getHealthColorCode; the separator and max value use fixed codes.
            String healthText = colorCode + (Math.round(health * 10) / 10.0f) + "§7/§a" + (Math.round(maxHealth * 10) / 10.0f);
            
            class_327 textRenderer = method_3932();
            float textWidth = textRenderer.method_1727(healthText);
            // 12 units are the 9-unit heart plus a 3-unit gap before the text.
            float totalWidth = 12.0f + textWidth;
            float startX = -totalWidth / 2.0f;

            // Draw 1 container
            drawHeart(mat, vertexConsumers, startX, yOffset, "container", 255, 255, 255, light);

            // Draw filled part
            if (health > 0.0f) {
                drawHeart(mat, vertexConsumers, startX, yOffset, fullSprite, r, g, b, light);
            }

            // Draw text
            boolean seeThrough = !living.method_21751();
            float textX = startX + 12.0f;
            float textY = yOffset + 1.0f;

            textRenderer.method_30882(class_2561.method_43470(healthText), textX, textY, 553648127, false, mat, vertexConsumers, seeThrough ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993, 0, light);
            
            if (seeThrough) {
                textRenderer.method_30882(class_2561.method_43470(healthText), textX, textY, -1, false, mat, vertexConsumers, class_327.class_6415.field_33993, 0, light);
            }
        }

        matrices.method_22909();
        
        // If entity has no name, cancel so the vanilla label isn't rendered.
        if (!hasName) {
            ci.cancel();
        }
    }

    /**
     * Emits one 9 by 9 quad at (x, y) with UVs covering the whole texture, corners in the order
     * top-left, bottom-left, bottom-right, top-right, all with normal (0, 1, 0). The buffer is
     * looked up again for each call because each sprite is its own texture.
     */
    private void drawHeart(Matrix4f matrix, class_4597 vertexConsumers, float x, float y, String sprite, int r, int g, int b, int light) {
        // Each heart is a sprite of its own in this version: textures/gui/sprites/hud/heart/<name>.png, drawn whole
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(class_2960.method_60656("textures/gui/sprites/hud/heart/" + sprite + ".png")));

        vertexConsumer.method_22918(matrix, x, y, 0.0F).method_1336(r, g, b, 255).method_22913(0.0F, 0.0F).method_22922(class_4608.field_21444).method_60803(light).method_22914(0.0F, 1.0F, 0.0F);
        vertexConsumer.method_22918(matrix, x, y + 9.0F, 0.0F).method_1336(r, g, b, 255).method_22913(0.0F, 1.0F).method_22922(class_4608.field_21444).method_60803(light).method_22914(0.0F, 1.0F, 0.0F);
        vertexConsumer.method_22918(matrix, x + 9.0F, y + 9.0F, 0.0F).method_1336(r, g, b, 255).method_22913(1.0F, 1.0F).method_22922(class_4608.field_21444).method_60803(light).method_22914(0.0F, 1.0F, 0.0F);
        vertexConsumer.method_22918(matrix, x + 9.0F, y, 0.0F).method_1336(r, g, b, 255).method_22913(1.0F, 0.0F).method_22922(class_4608.field_21444).method_60803(light).method_22914(0.0F, 1.0F, 0.0F);
    }

    /**
     * Maps the configured colour name to a text prefix; null and unknown names get the RED entry,
     * the same default as the sprite switch. GOLD and YELLOW share sprites but get different text
     * prefixes.
     */
    private String getHealthColorCode(String color) {
        if (color == null) return "§c";
        switch (color.toUpperCase()) {
            case "GOLD": return "§6";
            case "GREEN": return "§a";
            case "PINK": return "§d";
            case "AQUA": return "§b";
            case "YELLOW": return "§e";
            case "RED":
            default: return "§c";
        }
    }
}
