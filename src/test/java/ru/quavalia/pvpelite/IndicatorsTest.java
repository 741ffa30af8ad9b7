/*
 * Checks the health indicator, the gamma key and the armor HUD. Label and heart tests call the
 * renderer mixins directly through Main.hook and collect what they draw. HUD tests fire
 * HudRenderCallback on a fresh context and compare its recorded draw strings, and key tests go
 * through Game.press. After Game.reset the indicator is on and slot 38 holds a diamond chestplate.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static ru.quavalia.pvpelite.Game.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_287;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.quavalia.pvpelite.mixin.EntityRendererMixin;
import ru.quavalia.pvpelite.mixin.LivingEntityRendererMixin;
import ru.quavalia.pvpelite.mixin.MobEntityRendererMixin;

class IndicatorsTest {
    private ModConfig config;

    @BeforeEach
    void setUp() {
        config = reset();
    }

    /**
     * The indicator starts on, so the first press turns it off; language "EN" switches the next
     * message to English.
     */
    @Test
    void theHealthKeyTogglesTheIndicatorWithARussianOrEnglishMessage() throws Exception {
        config.healthIndicatorKey = GLFW_KEY_I;
        press(GLFW_KEY_I, 0);
        assertEquals("§7[§6PVPelite§7] §dОтображение сердец: §cВЫКЛ", lastMessage());
        config.language = "EN";
        press(GLFW_KEY_I, 0);
        assertEquals("§7[§6PVPelite§7] §dHealth display: §aON", lastMessage());
        assertTrue(config.healthIndicatorEnabled);
    }

    private static boolean hasLabel(Object mixin, class_1297 entity) throws Exception {
        // The return value starts as false, so an entity the hook leaves alone counts as having no
        // label.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("hasLabel", true, false);
        Main.hook(mixin, "onHasLabel", entity, cir);
        return cir.getReturnValue();
    }

    @Test
    void labelsAreForcedForMobsAndPlayersAsTheOptionsSayButNeverForStandsInvisiblesOrThePlayer() throws Exception {
        class_1309 invisible = new class_1309();
        invisible.invisible = true;
        // Both mixins are held to the same answers; each is created as an anonymous subclass.
        for (Object mixin : List.of(new LivingEntityRendererMixin() { }, new MobEntityRendererMixin() { })) {
            config.healthIndicatorMobs = config.healthIndicatorPlayers = true;
            assertTrue(hasLabel(mixin, new class_1309()));
            assertTrue(hasLabel(mixin, new class_1657()));
            assertFalse(hasLabel(mixin, new class_1531()));
            assertFalse(hasLabel(mixin, invisible));
            assertFalse(hasLabel(mixin, player()));
            config.healthIndicatorMobs = config.healthIndicatorPlayers = false;
            assertFalse(hasLabel(mixin, new class_1309()));
            assertFalse(hasLabel(mixin, new class_1657()));
        }
    }

    /** Renders the entity's label through the mixin; returns the hearts drawn by their sprite's texture, and whether the game's label was cancelled. */
    private static Map<String, Integer> hearts(class_1309 entity, class_287 buffer, CallbackInfo ci) throws Exception {
        // The anonymous subclass supplies method_3932 from client.field_1772, where drawn text is
        // recorded for the checks.
        EntityRendererMixin<class_1297> renderer = new EntityRendererMixin<>() {
            @Override
            public class_327 method_3932() {
                return client.field_1772;
            }
        };
        Map<String, Integer> hearts = new TreeMap<>();
        // Each layer request counts one heart by its texture file name with the sprite folder
        // stripped, e.g. "full.png". It returns the shared buffer so vertex colours can be checked
        // afterwards.
        Main.hook(renderer, "onRenderLabelIfPresent", entity, class_2561.method_43470(""), new class_4587(), (class_4597) layer -> {
            hearts.merge(layer.texture.method_12832().replace("textures/gui/sprites/hud/heart/", ""), 1, Integer::sum);
            return buffer;
        }, 0, 1.0f, ci);
        return hearts;
    }

    /**
     * Health 15 at the default maximum draws 10 containers, 7 full hearts and 1 half (15 / 2 =
     * 7.5), and cancels the game's label. At maximum 40, a single container and full heart come
     * with the health text, and the game's label still draws.
     */
    @Test
    void heartsAreDrawnUpTo24MaxHealthAndTheHealthTextAbove() throws Exception {
        class_1309 mob = new class_1309();
        mob.health = 15.0f;
        CallbackInfo ci = new CallbackInfo("renderLabelIfPresent", true);
        assertEquals(Map.of("container.png", 10, "full.png", 7, "half.png", 1), hearts(mob, new class_287(), ci));
        assertTrue(ci.isCancelled());

        mob.maxHealth = 40.0f;
        mob.health = 30.0f;
        mob.customName = "Зомби";
        ci = new CallbackInfo("renderLabelIfPresent", true);
        assertEquals(Map.of("container.png", 1, "full.png", 1), hearts(mob, new class_287(), ci));
        assertEquals("§c30.0§7/§a40.0 field_33994", client.field_1772.drawn.get(0));
        assertFalse(ci.isCancelled());
    }

    /**
     * PINK draws the full hearts with the full_blinking texture and tints vertex 4 with 255, 120,
     * 180 in elements 4 to 6.
     */
    @Test
    void theColourPicksTheHeartTextureAndTint() throws Exception {
        config.healthIndicatorColor = "PINK";
        class_287 buffer = new class_287();
        assertEquals(Map.of("container.png", 10, "full_blinking.png", 10), hearts(new class_1309(), buffer, new CallbackInfo("renderLabelIfPresent", true)));
        assertArrayEquals(new float[] {255, 120, 180}, java.util.Arrays.copyOfRange(buffer.vertices.get(4), 4, 7));
    }

    /**
     * The first press sets 15.0 and writes the prior 0.3 as previousGamma, with gammaMaximized
     * true, into the saved config file. The second press restores 0.3.
     */
    @Test
    void theGammaKeyMaximisesAndRestoresTheSavedValueAndSavesTheConfig() throws Exception {
        config.gammaKey = GLFW_KEY_L;
        client.field_1690.method_42473().pvpelite_setValue(0.3);
        press(GLFW_KEY_L, 0);
        assertEquals(15.0, client.field_1690.method_42473().method_41753());
        JsonObject saved = JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
        assertEquals(0.3, saved.get("previousGamma").getAsDouble());
        assertTrue(saved.get("gammaMaximized").getAsBoolean());
        press(GLFW_KEY_L, 0);
        assertEquals(0.3, client.field_1690.method_42473().method_41753());
    }

    /**
     * Runs every registered HUD callback on a fresh context with a tick lambda that returns 1.0f,
     * and returns the draw strings the context recorded.
     */
    private static List<String> hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, ignoreFreeze -> 1.0f);
        return context.draws;
    }

    /**
     * By default only the chestplate in slot 38 is drawn, as item and overlay at 90, 174. Position
     * 3, layout 1 and style 1 add a border and a fill and move the item to 28, 6.
     */
    @Test
    void theArmorHudDrawsThePiecesAtTheConfiguredPositionLayoutAndStyle() {
        assertEquals(List.of("item diamond_chestplate 90 174", "overlay diamond_chestplate 90 174"), hud());
        config.armorHudPosition = 3;
        config.armorHudLayout = 1;
        config.armorHudStyle = 1;
        List<String> draws = hud();
        assertTrue(draws.contains("border 4 4 20 20 ff8b8b8b"), draws.toString());
        assertTrue(draws.contains("item diamond_chestplate 28 6"), draws.toString());
        assertTrue(draws.contains("fill 8 8 20 20 22ffffff"), draws.toString());
    }

    /**
     * Each of three conditions alone empties the HUD: field_1842 set, armorHudEnabled off, or slot
     * 38 emptied.
     */
    @Test
    void theArmorHudDrawsNothingWithoutArmorOrWhenHiddenOrOff() {
        client.field_1690.field_1842 = true;
        assertTrue(hud().isEmpty());
        client.field_1690.field_1842 = false;
        config.armorHudEnabled = false;
        assertTrue(hud().isEmpty());
        config.armorHudEnabled = true;
        inventory().method_5447(38, class_1799.field_8037);
        assertTrue(hud().isEmpty());
    }
}
