/*
 * Checks the action bindings end to end. Each test starts from Game.reset, sets a key in ModConfig
 * and presses it through the keyboard hook, which also runs one client tick. It then reads back
 * the used items, sent packets, action-bar messages and attacks recorded on the client.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static ru.quavalia.pvpelite.Game.*;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2828;
import net.minecraft.class_3966;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ActionsTest {
    private ModConfig config;

    @BeforeEach
    void setUp() {
        config = reset();
    }

    /**
     * press runs one tick and tick(1) another, so the wind charge follows two ticks after the
     * press. The pitch sent goes to -90 and back to 20 for each throw, while the player's own
     * pitch stays 20.
     */
    @Test
    void masterLeaveThrowsThePearlLookingUpThenTheWindChargeTwoTicksLater() throws Exception {
        config.masterLeaveKey = GLFW_KEY_M;
        player().method_36457(20.0f);
        press(GLFW_KEY_M, 0);
        assertEquals("[ender_pearl x16]", actions().used.toString());
        assertEquals(20.0f, player().method_36455());
        tick(1);
        assertEquals("[ender_pearl x16, wind_charge x16]", actions().used.toString());
        assertEquals("§7[§6PVPelite§7] §aМастер Лива активирован!", lastMessage());
        List<Float> pitches = player().field_3944.packets.stream().filter(p -> p instanceof class_2828.class_2831)
                .map(p -> ((class_2828) p).field_12885).toList();
        assertEquals(List.of(-90.0f, 20.0f, -90.0f, 20.0f), pitches);
        assertEquals("ender_pearl x16", held(10));
    }

    /**
     * Emptying slot 11 and then slot 10 shows that the wind charge is reported missing only while
     * the pearl is present, so the pearl is checked first; nothing is used in either case.
     */
    @Test
    void masterLeaveSaysWhenThePearlOrTheWindChargeIsMissing() throws Exception {
        config.masterLeaveKey = GLFW_KEY_M;
        inventory().method_5447(11, class_1799.field_8037);
        press(GLFW_KEY_M, 0);
        assertEquals("§7[§6PVPelite§7] §cЗаряд ветра не найден в инвентаре!", lastMessage());
        inventory().method_5447(10, class_1799.field_8037);
        press(GLFW_KEY_M, 0);
        assertEquals("§7[§6PVPelite§7] §cЭндержемчуг не найден в инвентаре!", lastMessage());
        assertTrue(actions().used.isEmpty());
    }

    /**
     * A leading slash sends "/spawn" as the command "spawn", plain text goes to chat, and macro 3
     * with no command sends nothing.
     */
    @Test
    void macrosSendACommandOrChatAndNothingWhenEmpty() throws Exception {
        config.macro1Key = GLFW_KEY_1;
        config.macro1Command = "/spawn";
        config.macro2Key = GLFW_KEY_2;
        config.macro2Command = "всем привет";
        config.macro3Key = GLFW_KEY_3;
        press(GLFW_KEY_1, 0);
        press(GLFW_KEY_2, 0);
        press(GLFW_KEY_3, 0);
        assertEquals(List.of("spawn"), player().field_3944.chatCommands);
        assertEquals(List.of("всем привет"), player().field_3944.chatMessages);
    }

    /**
     * The press tick selects slot 0 and lands the first swing and attack. With a non-living
     * target, the next 15 ticks do not swing, and the 16th swings without attacking.
     */
    @Test
    void theAutoclickerSwitchesToASwordSwingsAttacksLivingTargetsAndWaits15Ticks() throws Exception {
        config.autoClickerKey = GLFW_KEY_F;
        inventory().field_7545 = 4;
        class_1309 mob = new class_1309();
        client.field_1765 = new class_3966(mob);
        press(GLFW_KEY_F, 0);
        assertEquals("§7[§6PVPelite§7] §dАвтокликер: §aВКЛ", lastMessage());
        assertEquals(0, inventory().field_7545);
        assertEquals(1, player().handSwings);
        assertEquals(List.of(mob), actions().attacked);
        client.field_1765 = new class_3966(new class_1297());
        tick(15);
        assertEquals(1, player().handSwings);
        tick(1);
        assertEquals(2, player().handSwings);
        assertEquals(List.of(mob), actions().attacked);
    }
}
