package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (class_636): applies slot clicks and keeps each action it was sent. */
public class class_636 {
    public final List<Click> clicks = new ArrayList<>();
    public final List<class_1799> used = new ArrayList<>();
    public final List<class_1297> attacked = new ArrayList<>();

    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        clicks.add(new Click(syncId, slotId, button, actionType));
        player.field_7498.method_7593(slotId, button, actionType, player);
    }

    /** interactItem: keeps the stack that the hand held. */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        used.add(player.method_6047());
        return class_1269.field_5811;
    }

    public void method_2918(class_1657 player, class_1297 target) {
        attacked.add(target);
    }

    public record Click(int syncId, int slotId, int button, class_1713 actionType) {
    }
}
