/*
 * Checks the particle, sound and crash-fix hooks by calling each mixin method through Main.hook
 * with a cancellable callback. The game's own call then runs only if the hook did not cancel, as
 * in the woven method. Per-tick effects are driven by Game.tick. They are read from the particles
 * and sounds that world() records and from the trail point lists in PVPeliteClient.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.*;
import static ru.quavalia.pvpelite.Game.*;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1684;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_638;
import net.minecraft.class_702;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.quavalia.pvpelite.mixin.ParticleManagerMixin;
import ru.quavalia.pvpelite.mixin.SoundSystemMixin;
import ru.quavalia.pvpelite.mixin.WakesCrashFixMixin;

class EffectsTest {
    private ModConfig config;

    @BeforeEach
    void setUp() {
        config = reset();
    }

    /** ParticleManager.addEmitter as woven: the mod's hook at its head, then the game's emitter unless cancelled. */
    private static void addEmitter(class_702 particles, class_1297 entity, class_2394 effect) throws Exception {
        // The second argument makes the callback cancellable; without it, a cancel from the hook
        // would throw instead of skipping the game's call.
        CallbackInfo ci = new CallbackInfo("addEmitter", true);
        Main.hook(new ParticleManagerMixin(), "onAddEmitter", entity, effect, ci);
        if (!ci.isCancelled()) particles.method_3061(entity, effect);
    }

    /**
     * Five FLAME particles come out at the mob's mid-height, 64 + 2.0 / 2 = 65, and the game's
     * emitter is skipped. Once critParticlesEnabled is false, the emitter is recorded and no
     * particle is added.
     */
    @Test
    void aCritEmitterBecomesTheConfiguredParticlesOrStaysTheGamesWhenOff() throws Exception {
        config.critParticleType = "FLAME";
        config.critParticleCount = 5;
        class_702 particles = new class_702();
        class_1309 mob = new class_1309();
        mob.method_5814(3, 64, 7);
        mob.height = 2.0f;
        addEmitter(particles, mob, class_2398.field_11205);
        assertEquals(List.of(), particles.emitters);
        assertEquals(5, world().particles.size());
        for (class_638.Particle p : world().particles) {
            assertEquals(List.of(class_2398.field_11240, 3.0, 65.0, 7.0), List.of(p.type(), p.x(), p.y(), p.z()));
        }
        config.critParticlesEnabled = false;
        addEmitter(particles, mob, class_2398.field_11205);
        assertEquals(List.of(class_2398.field_11205), particles.emitters);
        assertEquals(5, world().particles.size());
    }

    /** SoundManager.play as woven: the mod's hook at its head, then the game's play unless cancelled. */
    private static boolean play(class_1144 sounds, class_3414 sound) throws Exception {
        CallbackInfo ci = new CallbackInfo("play", true);
        class_1109 instance = new class_1109(sound, 1, 2, 3);
        Main.hook(new SoundSystemMixin(), "onPlay", instance, ci);
        if (!ci.isCancelled()) sounds.method_4873(instance);
        // True means the hook cancelled the sound, so the game did not play it.
        return ci.isCancelled();
    }

    /**
     * The crit sound becomes the ANVIL sound at the instance's own 1, 2, 3. Any other sound is
     * left uncancelled and is played by the game.
     */
    @Test
    void theCritSoundIsReplacedByTheConfiguredOneAndOtherSoundsStay() throws Exception {
        config.critSoundType = "ANVIL";
        class_1144 sounds = new class_1144();
        assertTrue(play(sounds, class_3417.field_15016));
        assertEquals(List.of(new class_638.Sound(class_3417.field_14833, 1, 2, 3, 0.8f)), world().sounds);
        assertFalse(play(sounds, class_3417.field_14625));
        assertEquals(1, sounds.played.size());
    }

    /**
     * Unlike the crit sound, the replacement is placed at the player's position, 5, 70, -5, not at
     * the instance's 1, 2, 3.
     */
    @Test
    void anArrowHitIsReplacedByTheBowSoundAtThePlayer() throws Exception {
        config.bowSoundType = "BELL";
        player().method_5814(5, 70, -5);
        assertTrue(play(new class_1144(), class_3417.field_15224));
        assertEquals(List.of(new class_638.Sound(class_3417.field_17265, 5, 70, -5, 0.8f)), world().sounds);
    }

    /**
     * With a duration of 5, the trail laid on tick 1 keeps its 11 points through tick 4, even
     * after the pearl is removed, and is empty on tick 5. That first tick's field_11214 particles
     * number 3 + 11.
     */
    @Test
    void aFlyingPearlLeavesParticlesEachTickAndATrailThatFadesAfterItsDuration() {
        config.pearlPathDuration = 5;
        class_1684 pearl = new class_1684();
        pearl.method_5814(0, 80, 10);
        pearl.field_6036 = 80;
        pearl.field_5969 = 9;
        world().method_53875(pearl);
        tick(1);
        assertEquals(11, PVPeliteClient.pearlPathPoints.size());
        assertEquals(3 + 11, world().particles.stream().filter(p -> p.type() == class_2398.field_11214).count());
        world().entities.clear();
        tick(3);
        assertEquals(11, PVPeliteClient.pearlPathPoints.size());
        tick(1);
        assertEquals(0, PVPeliteClient.pearlPathPoints.size());
    }

    /**
     * An arrow flagged onGround is skipped entirely: no particles and no trail point.
     */
    @Test
    void anArrowOnTheGroundLeavesNoParticlesOrTrail() {
        class_1665 arrow = new class_1665();
        arrow.onGround = true;
        world().method_53875(arrow);
        tick(1);
        assertTrue(world().particles.isEmpty());
        assertTrue(PVPeliteClient.arrowPathPoints.isEmpty());
    }

    /**
     * The same callback is reused: while a world exists the hook leaves it alone, and after
     * field_1687 is cleared the hook cancels it with false.
     */
    @Test
    void theWakesCrashFixAnswersFalseWithNoWorldAndLeavesTheCallInOne() throws Exception {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("validPos", true);
        Main.hook(new WakesCrashFixMixin(), "onValidPos", cir);
        assertFalse(cir.isCancelled());
        client.field_1687 = null;
        Main.hook(new WakesCrashFixMixin(), "onValidPos", cir);
        assertTrue(cir.isCancelled());
        assertFalse(cir.getReturnValue());
    }
}
