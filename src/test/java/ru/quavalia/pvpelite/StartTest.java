/*
 * Checks the start-up work after reset: the config file is written with its defaults and read
 * back, the server entry is added and gamma is kept. It also checks that the R hotkey, sent
 * through the keyboard or straight through MouseMixin's button hook, swaps the mace into the
 * hotbar and back, but not while a screen is open.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ru.quavalia.pvpelite.Game.*;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.minecraft.class_641;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.quavalia.pvpelite.mixin.MouseMixin;

class StartTest {
    @BeforeEach
    void setUp() {
        reset();
    }

    @Test
    void theConfigIsCreatedWithItsDefaultsAnEditedFileIsReadBackAndABrokenOneGivesTheDefaults() throws Exception {
        String saved = Files.readString(configFile());
        // Both sides are compared as parsed JSON, so key order and spacing do not matter.
        assertEquals(JsonParser.parseString(new Gson().toJson(new ModConfig())), JsonParser.parseString(saved));
        // The replace needs the exact text "maceSwordKey": 82 (82 is GLFW_KEY_R); with other
        // spacing nothing changes and the assert fails.
        Files.writeString(configFile(), saved.replace("\"maceSwordKey\": 82", "\"maceSwordKey\": 71"));
        assertEquals(71, ModConfig.load().maceSwordKey);
        Files.writeString(configFile(), "{\"maceSwordKey\": 71,");
        // Cut-off JSON makes load fall back to the default 82.
        assertEquals(82, ModConfig.load().maceSwordKey);
    }

    @Test
    void joiningAddsTheServerEntryAndKeepsGammaThatWasNotMaximised() {
        class_641 servers = new class_641(client);
        servers.method_2981();
        assertEquals(1, servers.method_2984());
        assertEquals("play.server.example", servers.method_2982(0).field_3761);
        // 0.5 is kept because no config has asked for gamma to be maximised.
        assertEquals(0.5, client.field_1690.method_42473().method_41753());
    }

    @Test
    void aHotkeyThroughTheKeyboardHookSelectsTheMaceAndPutsItBack() throws Exception {
        // The first press moves the mace into slot 0 and selects slot 0 from slot 4; the second
        // press puts the sword back there and the mace in slot 9.
        inventory().field_7545 = 4;
        press(GLFW.GLFW_KEY_R, 0);
        assertEquals("mace", held(0));
        assertEquals(0, inventory().field_7545);
        press(GLFW.GLFW_KEY_R, 0);
        assertEquals("diamond_sword", held(0));
        assertEquals("mace", held(9));
    }

    @Test
    void aPressWhileAScreenIsOpenDoesNothing() throws Exception {
        client.method_1507(new PVPeliteSettingsScreen(null));
        press(GLFW.GLFW_KEY_R, 0);
        assertEquals("diamond_sword", held(0));
    }

    @Test
    void aMouseButtonBoundAsAHotkeySwaps() throws Exception {
        PVPeliteClient.config.maceSwordKey = -4;
        // Calls the mixin's onMouseButton directly with button 3 and GLFW_PRESS, which matches the
        // binding of -4 set above.
        Main.hook(new MouseMixin(), "onMouseButton", 0L, 3, GLFW.GLFW_PRESS, 0, new CallbackInfo("onMouseButton", false));
        assertEquals("mace", held(0));
    }
}
