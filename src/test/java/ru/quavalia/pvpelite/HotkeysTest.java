/*
 * Checks the item-swap bindings through Game. Each test resets to the starting kit and a default
 * ModConfig and presses keys through the keyboard hook. It then inspects inventory slots, the
 * selected hotbar slot, recorded clicks, used items, packets and the action bar. Some tests rely
 * on defaults shown only here: R fires the mace swap and X swaps the elytra.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static ru.quavalia.pvpelite.Game.*;

import java.util.List;

import net.minecraft.class_1713;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2480;
import net.minecraft.class_2868;
import net.minecraft.class_636.Click;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HotkeysTest {
    private ModConfig config;

    @BeforeEach
    void setUp() {
        config = reset();
    }

    /**
     * Target slot 10 moves the pearl stack from slot 10 into slot 40, and a second press of the
     * same key moves it back.
     */
    @Test
    void targetSlotTenSwapsWithTheOffHandAndBack() throws Exception {
        config.pearlKey = GLFW_KEY_V;
        config.pearlTargetSlot = 10;
        press(GLFW_KEY_V, 0);
        assertEquals("ender_pearl x16", held(40));
        assertEquals("-", held(10));
        press(GLFW_KEY_V, 0);
        assertEquals("-", held(40));
        assertEquals("ender_pearl x16", held(10));
    }

    /**
     * The lower-case "огненный" finds "Огненный Меч" in slot 20. Target slot 3 is one-based, so
     * the item lands in index 2 and hotbar 2 is selected.
     */
    @Test
    void aCustomNameSwapMatchesPartOfTheNameInAnyCase() throws Exception {
        inventory().method_5447(20, named("Огненный Меч"));
        config.swapItem1Key = GLFW_KEY_K;
        config.swapItem1Name = "огненный";
        config.swapItem1TargetSlot = 3;
        press(GLFW_KEY_K, 0);
        assertEquals("Огненный Меч", held(2));
        assertEquals(2, inventory().field_7545);
    }

    /**
     * With no name set, or a name that matches nothing, no slot click is sent at all.
     */
    @Test
    void anEmptyNameOrAnItemNotFoundDoesNothing() throws Exception {
        config.swapItem1Key = GLFW_KEY_K;
        config.swapItem2Key = GLFW_KEY_J;
        config.swapItem2Name = "нет такого";
        press(GLFW_KEY_K, 0);
        press(GLFW_KEY_J, 0);
        assertTrue(actions().clicks.isEmpty());
    }

    /**
     * Each mode gets a fresh reset, so only maceSwordMode differs from the defaults. R without the
     * modifier leaves the sword in slot 0, and with it the mace comes in. The default mode ignores
     * a press held with SHIFT.
     */
    @Test
    void modifierModesNeedTheirModifierAndSingleRefusesOne() throws Exception {
        Object[][] modes = {{"SHIFT", GLFW_MOD_SHIFT}, {"CTRL", GLFW_MOD_CONTROL}, {"ALT", GLFW_MOD_ALT}};
        for (Object[] mode : modes) {
            reset().maceSwordMode = (String) mode[0];
            press(GLFW_KEY_R, 0);
            assertEquals("diamond_sword", held(0), (String) mode[0]);
            press(GLFW_KEY_R, (Integer) mode[1]);
            assertEquals("mace", held(0), (String) mode[0]);
        }
        reset();
        press(GLFW_KEY_R, GLFW_MOD_SHIFT);
        assertEquals("diamond_sword", held(0));
    }

    /**
     * The first sleep keeps any earlier press of R in this JVM out of the 300 ms window. The next
     * two presses are 310 ms apart and fire nothing, and the third, right after, fires.
     */
    @Test
    void doubleTapFiresOnTheSecondPressWithin300Ms() throws Exception {
        config.maceSwordMode = "DOUBLE_TAP";
        Thread.sleep(310);
        press(GLFW_KEY_R, 0);
        Thread.sleep(310);
        press(GLFW_KEY_R, 0);
        assertTrue(actions().clicks.isEmpty());
        press(GLFW_KEY_R, 0);
        assertEquals("mace", held(0));
    }

    /**
     * The first press puts on the elytra, and the second picks the netherite chestplate in slot 20
     * over the iron one in slot 21.
     */
    @Test
    void theElytraAndTheStrongestChestplateSwapBothWays() throws Exception {
        inventory().method_5447(20, new class_1799(class_1802.field_22028, 1));
        inventory().method_5447(21, new class_1799(class_1802.field_8523, 1));
        press(GLFW_KEY_X, 0);
        assertEquals("elytra", inventory().method_7372(2).toString());
        press(GLFW_KEY_X, 0);
        assertEquals("netherite_chestplate", inventory().method_7372(2).toString());
    }

    /**
     * After slots 12 and 38 are emptied, the key puts on the iron chestplate from slot 20.
     */
    @Test
    void aChestplateIsPutOnWhenNeitherIsWorn() throws Exception {
        inventory().method_5447(12, class_1799.field_8037);
        inventory().method_5447(38, class_1799.field_8037);
        inventory().method_5447(20, new class_1799(class_1802.field_8523, 1));
        press(GLFW_KEY_X, 0);
        assertEquals("iron_chestplate", inventory().method_7372(2).toString());
    }

    /**
     * Inventory slot 3 is clicked as handler slot 39, 36 + 3, with button 1.
     */
    @Test
    void theShulkerKeyRightClicksTheShulkerBoxOrSaysThereIsNone() throws Exception {
        config.shulkerKey = GLFW_KEY_Z;
        press(GLFW_KEY_Z, 0);
        assertEquals("§7[§6PVPelite§7] §cШалкер не найден в инвентаре!", lastMessage());
        inventory().method_5447(3, new class_1799(new class_1747(new class_2480("shulker_box")), 1));
        press(GLFW_KEY_Z, 0);
        assertEquals(List.of(new Click(0, 39, 1, class_1713.field_7790)), actions().clicks);
    }

    /**
     * The hotbar item is used by selecting slot 5 and then going back to 0, so two selection
     * packets, 5 then 0, are sent.
     */
    @Test
    void aNamedItemInTheHotbarIsSelectedUsedAndTheSlotRestored() throws Exception {
        inventory().method_5447(5, named("Трапка"));
        config.trapKey = GLFW_KEY_T;
        press(GLFW_KEY_T, 0);
        assertEquals("Трапка", actions().used.get(0).toString());
        assertEquals(0, inventory().field_7545);
        assertEquals(List.of(new class_2868(5), new class_2868(0)), player().field_3944.packets);
    }

    /**
     * An item outside the hotbar is swapped by one click on slot 20, used, and swapped back by an
     * identical click, so it ends in slot 20 again. The missing-item messages quote the default
     * names.
     */
    @Test
    void aNamedItemInTheInventoryIsSwappedInUsedAndBackOrMissing() throws Exception {
        inventory().method_5447(20, named("Стан"));
        config.stanKey = GLFW_KEY_U;
        press(GLFW_KEY_U, 0);
        assertEquals("Стан", actions().used.get(0).toString());
        Click swap = new Click(0, 20, 0, class_1713.field_7791);
        assertEquals(List.of(swap, swap), actions().clicks);
        assertEquals("Стан", held(20));
        config.starKey = GLFW_KEY_O;
        press(GLFW_KEY_O, 0);
        assertEquals("§7[§6PVPelite§7] §cПредмет \"Звезда Спасения\" не найден!", lastMessage());
        config.platformKey = GLFW_KEY_P;
        press(GLFW_KEY_P, 0);
        assertEquals("§7[§6PVPelite§7] §cПредмет \"Платформа\" не найден!", lastMessage());
    }
}
