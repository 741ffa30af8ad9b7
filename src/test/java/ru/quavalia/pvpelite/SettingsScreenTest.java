/*
 * Drives PVPeliteSettingsScreen with simulated key presses and clicks, and finds its widgets by
 * their labels, turning pages when needed. It checks the saved JSON file after "Готово" and the
 * live config straight after each change.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.*;
import static ru.quavalia.pvpelite.Game.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SettingsScreenTest {
    private ModConfig config;

    @BeforeEach
    void setUp() {
        config = reset();
    }

    private static class_437 screen() {
        return client.field_1755;
    }

    /** The widget of a setting, turning the pages with ">" until it shows. */
    private static class_339 widget(String label) {
        // Looks through at most 20 pages and then fails with the label. A message matches if it
        // equals the label or starts with the label and ": ". Every child is cast to class_339,
        // and child 0 is clicked as the page button on each turn.
        for (int page = 0; page < 20; page++) {
            for (class_364 child : screen().method_25396()) {
                String message = ((class_339) child).method_25369().getString();
                if (message.equals(label) || message.startsWith(label + ": ")) return (class_339) child;
            }
            click((class_339) screen().method_25396().get(0));
        }
        throw new AssertionError(label);
    }

    private static void click(class_339 widget) {
        // Presses mouse button 0 one unit inside the widget's corner point, so the press lands
        // within its bounds.
        screen().method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
    }

    @Test
    void theMenuKeyOpensTheScreenWhoseWidgetsChangeAndSaveTheSettings() throws Exception {
        press(GLFW.GLFW_KEY_H, 0);
        assertInstanceOf(PVPeliteSettingsScreen.class, screen());
        // The click makes the key setting wait, and the next key press, G (71), becomes
        // maceSwordKey.
        click(widget("Булава: клавиша"));
        press(GLFW.GLFW_KEY_G, 0);
        // One click moves the mode to the value saved as "SHIFT".
        click(widget("Булава: режим"));
        class_339 slot = widget("Эндер перл: слот");
        // Nine clicks step the slot to 10, the value asserted below.
        for (int i = 0; i < 9; i++) click(slot);
        ((class_342) widget("Макрос 1: команда")).method_1852("/spawn");
        click(widget("HUD брони"));
        // "Готово" closes the screen, which leaves it null, and writes the config file that is
        // read back below.
        click(widget("Готово"));

        assertNull(screen());
        JsonObject saved = JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
        assertEquals(GLFW.GLFW_KEY_G, saved.get("maceSwordKey").getAsInt());
        assertEquals("SHIFT", saved.get("maceSwordMode").getAsString());
        assertEquals(10, saved.get("pearlTargetSlot").getAsInt());
        assertEquals("/spawn", saved.get("macro1Command").getAsString());
        assertFalse(saved.get("armorHudEnabled").getAsBoolean());
    }

    @Test
    void aWaitingKeyTakesAMouseButtonAndEscapeTurnsItOff() throws Exception {
        client.method_1507(new PVPeliteSettingsScreen(null));
        class_339 key = widget("Булава: клавиша");
        click(key);
        // Mouse button 3 is stored as -(3 + 1) = -4, which is how a mouse button is kept apart
        // from a key code.
        screen().method_25402(0, 0, 3);
        assertEquals(-4, config.maceSwordKey);
        click(key);
        // Escape while the widget is waiting unbinds the key (0) instead of closing the screen.
        press(GLFW.GLFW_KEY_ESCAPE, 0);
        assertEquals(0, config.maceSwordKey);
        assertNotNull(screen());
    }

    @Test
    void aNumberThatDoesNotParseLeavesTheSettingAsItWas() {
        client.method_1507(new PVPeliteSettingsScreen(null));
        class_342 count = (class_342) widget("Частицы крита: количество");
        // Text that does not parse leaves the default of 15, while "7" takes effect at once,
        // without pressing "Готово".
        count.method_1852("abc");
        assertEquals(15, config.critParticleCount);
        count.method_1852("7");
        assertEquals(7, config.critParticleCount);
    }
}
