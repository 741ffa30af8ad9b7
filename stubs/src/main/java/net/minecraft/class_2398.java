/*
 * Each field is a bare record holding only its id, built outside the game's particle registry, and
 * only these listed particles exist.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ParticleTypes (class_2398): the particles the mod names. */
public class class_2398 {
    public static final class_2400 field_11205 = new class_2400("crit");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_28479 = new class_2400("glow");
    public static final class_2400 field_11214 = new class_2400("portal");
    public static final class_2400 field_11249 = new class_2400("witch");
    public static final class_2400 field_11239 = new class_2400("lava");
    public static final class_2400 field_23114 = new class_2400("soul");
    public static final class_2400 field_11211 = new class_2400("happy_villager");
    public static final class_2400 field_11216 = new class_2400("dragon_breath");
    public static final class_2400 field_11248 = new class_2400("firework");
    public static final class_2400 field_11233 = new class_2400("squid_ink");
}
