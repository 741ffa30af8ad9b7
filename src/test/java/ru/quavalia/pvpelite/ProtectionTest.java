/*
 * Checks what one game tick does for the player after a reset: blindness and darkness are cleared
 * with particles and sounds, and a totem of undying is moved to the off hand when health is low or
 * a fall would kill. Each test adds effects or items through the helpers from Game, calls tick,
 * and then reads the player, the world, the recorded clicks or a slot.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.*;
import static ru.quavalia.pvpelite.Game.*;

import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_3417;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProtectionTest {
    private ModConfig config;

    /**
     * Runs before every test, so each one starts from what reset() builds and not from the
     * previous test's effects, particles or inventory.
     */
    @BeforeEach
    void setUp() {
        config = reset();
    }

    @Test
    void blindnessAndDarknessAreRemovedWithParticlesAndASoundOncePerOneAndAHalfSeconds() {
        player().effects.add(class_1294.field_5919);
        player().effects.add(class_1294.field_38092);
        // One tick clears both effects; the test expects 24 particles in all, 12 of them of type
        // class_2398.field_11233, and 2 sounds of class_3417.field_26980.
        tick(1);
        assertTrue(player().effects.isEmpty());
        assertEquals(24, world().particles.size());
        assertEquals(12, world().particles.stream().filter(p -> p.type() == class_2398.field_11233).count());
        assertEquals(2, world().sounds.stream().filter(s -> s.sound() == class_3417.field_26980).count());
        player().effects.add(class_1294.field_5919);
        tick(1);
        assertTrue(player().effects.isEmpty());
        // The count stays at 24, so the second removal, one tick after the first, added no
        // particles because it falls inside the 1.5 second wait.
        assertEquals(24, world().particles.size());
    }

    @Test
    void aTotemGoesToTheOffHandAtLowHealthButNotWhenOneIsThere() {
        inventory().method_5447(15, new class_1799(class_1802.field_8288, 1));
        tick(1);
        // At the default health of 20 the totem in slot 15 stays where it is and nothing is
        // clicked.
        assertTrue(actions().clicks.isEmpty());
        player().health = 3.0f;
        tick(1);
        assertEquals("totem_of_undying", held(40));
        inventory().method_5447(16, new class_1799(class_1802.field_8288, 1));
        tick(1);
        // Three clicks in all: with a totem already in slot 40, the second totem in slot 16 is
        // expected to add no further clicks.
        assertEquals(3, actions().clicks.size());
    }

    @Test
    void aTotemGoesToTheOffHandWhenTheFallWouldKill() {
        inventory().method_5447(15, new class_1799(class_1802.field_8288, 1));
        // With 25 in field_6017 and the default health of 20, the test expects the fall to count
        // as deadly.
        player().field_6017 = 25.0f;
        tick(1);
        assertEquals("totem_of_undying", held(40));
    }
}
