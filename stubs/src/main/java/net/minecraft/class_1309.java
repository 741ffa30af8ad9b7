/*
 * Both hands always hold the empty stack here, unlike Minecraft's equipped items, and a swing only
 * adds to a counter.
 */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): health, status effects, hands and swings. */
public class class_1309 extends class_1297 {
    public final Set<class_6880<class_1291>> effects = new HashSet<>();
    public float health = 20.0f;
    public float maxHealth = 20.0f;
    public int handSwings;

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.contains(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect);
    }

    public class_1799 method_6047() {
        return class_1799.field_8037;
    }

    public class_1799 method_6079() {
        return class_1799.field_8037;
    }

    public void method_6104(class_1268 hand) {
        handSwings++;
    }
}
