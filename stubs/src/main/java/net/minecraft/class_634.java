package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (class_634): keeps what it was given to send. */
public class class_634 {
    public final List<class_2596> packets = new ArrayList<>();
    public final List<String> chatMessages = new ArrayList<>();
    public final List<String> chatCommands = new ArrayList<>();

    public void method_52787(class_2596 packet) {
        packets.add(packet);
    }

    public void method_45729(String message) {
        chatMessages.add(message);
    }

    public void method_45730(String command) {
        chatCommands.add(command);
    }
}
