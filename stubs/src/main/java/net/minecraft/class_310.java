package net.minecraft;

import java.io.File;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the game's parts, its open screen and its tick. */
public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690;
    public final class_309 field_1774 = new class_309(this);
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    private final class_1041 window = new class_1041();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_239 field_1765;
    public class_437 field_1755;

    public class_310(File runDirectory) {
        instance = this;
        field_1697 = runDirectory;
        field_1690 = new class_315(runDirectory);
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen: the new screen is initialised at the window's size. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public class_634 method_1562() {
        return field_1724 == null ? null : field_1724.field_3944;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** tick: Fabric API ends it with END_CLIENT_TICK. */
    public void method_1574() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
