package ru.quavalia.pvpelite;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

/** The start's game for the tests, in a temporary game directory; surefire gives each test class a JVM of its own. */
final class Game {
    static final class_310 client;

    static {
        try {
            client = Main.start(Files.createTempDirectory("pvpelite"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {
    }

    /** A new world with the start's kit, and the default settings. */
    static ModConfig reset() {
        Main.join(client);
        return PVPeliteClient.config = new ModConfig();
    }

    /** A key press through the keyboard hook, then a client tick. */
    static void press(int key, int modifiers) throws Exception {
        Main.input(client, key, modifiers);
        client.method_1574();
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) client.method_1574();
    }

    static class_746 player() {
        return client.field_1724;
    }

    static class_1661 inventory() {
        return player().method_31548();
    }

    static String held(int slot) {
        return inventory().method_5438(slot).toString();
    }

    static class_636 actions() {
        return client.field_1761;
    }

    static class_638 world() {
        return client.field_1687;
    }

    static String lastMessage() {
        List<String> messages = player().actionBar;
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    static class_1799 named(String name) {
        return new class_1799(new class_1792("paper"), 1).named(name);
    }

    static Path configFile() {
        return client.field_1697.toPath().resolve("config/PVPelite.json");
    }
}
