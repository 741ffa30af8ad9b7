/*
 * Starts the game again in a new temporary folder that already holds the server line and a config
 * with gammaMaximized set to true. It checks that gamma reads 15.0 and that servers.txt keeps its
 * one line.
 */
package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class SecondStartTest {
    @Test
    void aSecondStartFindsTheServerEntryAndAddsNoneAndMaximisesGammaAgain() throws Exception {
        Path dir = Files.createTempDirectory("pvpelite");
        Files.writeString(dir.resolve("servers.txt"), "❤\tplay.server.example\n");
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("PVPelite.json"), "{\"gammaMaximized\": true}");
        assertEquals(15.0, Main.start(dir).field_1690.method_42473().method_41753());
        // A single unchanged line means the start found its entry and did not write it a second
        // time.
        assertEquals(List.of("❤\tplay.server.example"), Files.readAllLines(dir.resolve("servers.txt")));
    }
}
