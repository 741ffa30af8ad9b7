/*
 * Each sound is a bare id in the minecraft namespace, built outside the game's sound registry, and
 * only the sounds listed exist.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): the sounds the mod names. */
public class class_3417 {
    public static final class_3414 field_15016 = of("entity.player.attack.crit");
    public static final class_3414 field_15224 = of("entity.arrow.hit_player");
    public static final class_3414 field_14625 = of("entity.player.attack.weak");
    public static final class_3414 field_14840 = of("entity.player.attack.strong");
    public static final class_3414 field_14999 = of("entity.player.attack.knockback");
    public static final class_3414 field_14706 = of("entity.player.attack.sweep");
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");
    public static final class_3414 field_14917 = of("entity.firework_rocket.blast");
    public static final class_3414 field_17265 = of("block.bell.use");
    public static final class_3414 field_14833 = of("block.anvil.land");
    public static final class_3414 field_14627 = of("entity.experience_orb.pickup");
    public static final class_3414 field_19198 = of("block.fire.extinguish");

    private static class_3414 of(String path) {
        return new class_3414(class_2960.method_60656(path));
    }
}
