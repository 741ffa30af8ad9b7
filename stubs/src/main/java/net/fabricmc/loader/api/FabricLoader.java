package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;

/** Stand-in for Fabric Loader's FabricLoader: the game directory, which the launcher gave the game, and its config/. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> class_310.method_1551().field_1697.toPath();
    }

    Path getGameDir();

    default Path getConfigDir() {
        try {
            return Files.createDirectories(getGameDir().resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
