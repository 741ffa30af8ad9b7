package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's PlayerScreenHandler (class_1723): its slot ids over the player's inventory (5-8 armor from the
 * head, 9-35 the main inventory, 36-44 the hotbar, 45 the off hand) and the stack on the cursor.
 */
public class class_1723 {
    public final int field_7763 = 0;
    private final class_1661 inventory;
    private class_1799 cursor = class_1799.field_8037;

    public class_1723(class_1661 inventory) {
        this.inventory = inventory;
    }

    private static int inventoryIndex(int slotId) {
        if (slotId >= 5 && slotId <= 8) return 44 - slotId;
        if (slotId >= 9 && slotId <= 35) return slotId;
        if (slotId >= 36 && slotId <= 44) return slotId - 36;
        return slotId == 45 ? 40 : -1;
    }

    /** onSlotClick: SWAP exchanges the slot with hotbar slot button (40: the off hand); a left PICKUP takes, puts or exchanges with the cursor. */
    public void method_7593(int slotId, int button, class_1713 actionType, class_1657 player) {
        int index = inventoryIndex(slotId);
        if (index < 0) return;
        class_1799 stack = inventory.method_5438(index);
        if (actionType == class_1713.field_7791) {
            inventory.method_5447(index, inventory.method_5438(button));
            inventory.method_5447(button, stack);
        } else if (actionType == class_1713.field_7790 && button == 0) {
            inventory.method_5447(index, cursor);
            cursor = stack;
        }
    }
}
