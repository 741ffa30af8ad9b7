package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Stand-in for Fabric API's KeyBindingHelper: a registered key binding joins the game's, and so receives its key's presses. */
public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_304.field_1658.put(keyBinding.field_1655, keyBinding);
        return keyBinding;
    }
}
