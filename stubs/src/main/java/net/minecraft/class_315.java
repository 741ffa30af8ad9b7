package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Stand-in for Minecraft 1.21.1's GameOptions (class_315): the HUD switch and the gamma option, written to options.txt. */
public class class_315 {
    public boolean field_1842;
    private final class_7172<Double> field_1840 = new class_7172<>(0.5);
    private final File optionsFile;

    public class_315(File runDirectory) {
        optionsFile = new File(runDirectory, "options.txt");
    }

    public class_7172<Double> method_42473() {
        return field_1840;
    }

    public void method_1640() {
        try {
            Files.writeString(optionsFile.toPath(), "gamma:" + field_1840.method_41753() + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
