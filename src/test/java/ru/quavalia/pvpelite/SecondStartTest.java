package ru.quavalia.pvpelite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class SecondStartTest {
    @Test
    void aSecondStartFindsTheServerEntryAndAddsNone() throws Exception {
        Path dir = Files.createTempDirectory("pvpelite");
        Files.writeString(dir.resolve("servers.txt"), "❤\tplay.server.example\n");
        Main.start(dir);
        assertEquals(List.of("❤\tplay.server.example"), Files.readAllLines(dir.resolve("servers.txt")));
    }
}
