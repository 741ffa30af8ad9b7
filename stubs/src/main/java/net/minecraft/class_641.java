/*
 * The hidden flag of method_2988 is ignored, so every server is listed and saved, where the game
 * keeps hidden ones in a separate list that it does not save.
 */
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.1's ServerList (class_641): the game keeps NBT in servers.dat; this keeps a line a server, name and address, in servers.txt. */
public class class_641 {
    private final File file;
    private final List<class_642> servers = new ArrayList<>();

    public class_641(class_310 client) {
        file = new File(client.field_1697, "servers.txt");
    }

    public void method_2981() {
        servers.clear();
        try {
            if (!file.exists()) return;
            for (String line : Files.readAllLines(file.toPath())) {
                String[] parts = line.split("\t", 2);
                servers.add(new class_642(parts[0], parts[1], class_642.class_8678.field_45611));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void method_2987() {
        List<String> lines = new ArrayList<>();
        for (class_642 server : servers) lines.add(server.field_3752 + "\t" + server.field_3761);
        try {
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_642 method_2982(int index) {
        return servers.get(index);
    }

    public int method_2984() {
        return servers.size();
    }

    public void method_2988(class_642 server, boolean hidden) {
        servers.add(server);
    }
}
