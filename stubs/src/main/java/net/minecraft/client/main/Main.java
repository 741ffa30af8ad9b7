package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9362;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.quavalia.pvpelite.mixin.KeyboardMixin;

/**
 * Stand-in for Minecraft 1.21.1's launch, with Fabric Loader's part: starts the game in a game directory, runs the mods'
 * entrypoints as fabric.mod.json names them, joins a stand-in world, then takes one key press a line of standard input
 * ("key [modifiers]", GLFW codes), runs a client tick and prints the player's state. Mixin does not weave here, so the
 * start calls the mod's keyboard hook where the woven Keyboard.onKey would.
 */
public final class Main {
    private static int actionBarShown;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        class_310 client = start(Path.of("run"));
        print(client);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            input(client, Integer.parseInt(words[0]), words.length > 1 ? Integer.parseInt(words[1]) : 0);
            client.method_1574();
            print(client);
        }
    }

    /** Starts the game in gameDir: the client, the mods' main then client entrypoints, the world joined and its first tick. */
    public static class_310 start(Path gameDir) throws Exception {
        class_310 client = new class_310(Files.createDirectories(gameDir).toFile());
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        join(client);
        client.method_1574();
        return client;
    }

    /** Joins a new world: a player with a sword in hand, a mace, ender pearls, wind charges and an elytra, in a diamond chestplate. */
    public static void join(class_310 client) {
        class_746 player = new class_746(new class_634());
        class_1661 inventory = player.method_31548();
        inventory.method_5447(0, new class_1799(new class_1829("diamond_sword"), 1));
        inventory.method_5447(9, new class_1799(new class_9362("mace"), 1));
        inventory.method_5447(10, new class_1799(class_1802.field_8634, 16));
        inventory.method_5447(11, new class_1799(class_1802.field_49098, 16));
        inventory.method_5447(12, new class_1799(class_1802.field_8833, 1));
        inventory.method_5447(38, new class_1799(class_1802.field_8058, 1));
        client.field_1724 = player;
        client.field_1687 = new class_638();
        client.field_1761 = new class_636();
        client.field_1765 = null;
        client.method_1507(null);
        actionBarShown = 0;
    }

    /** One key press as the game takes it: the mod's hook at the head of Keyboard.onKey, onKey itself, then the typed character. */
    public static void input(class_310 client, int key, int modifiers) throws ReflectiveOperationException {
        hook(new KeyboardMixin(), "onKey", 0L, key, 0, GLFW.GLFW_PRESS, modifiers, new CallbackInfo("onKey", false));
        client.field_1774.method_1466(0L, key, 0, GLFW.GLFW_PRESS, modifiers);
        if (key >= GLFW.GLFW_KEY_SPACE && key <= GLFW.GLFW_KEY_GRAVE_ACCENT) {
            boolean lower = Character.isLetter(key) && (modifiers & GLFW.GLFW_MOD_SHIFT) == 0;
            client.field_1774.method_1457(0L, lower ? Character.toLowerCase(key) : key, modifiers);
        }
    }

    /** Calls a mixin's handler, which is private, with the arguments the woven game method would give it. */
    public static void hook(Object mixin, String handler, Object... args) throws ReflectiveOperationException {
        for (Class<?> type = mixin.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(handler)) {
                    method.setAccessible(true);
                    try {
                        method.invoke(mixin, args);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException cause) throw cause;
                        throw e;
                    }
                    return;
                }
            }
        }
        throw new NoSuchMethodException(handler);
    }

    private static void print(class_310 client) {
        class_1661 inventory = client.field_1724.method_31548();
        StringBuilder out = new StringBuilder("hotbar:");
        for (int i = 0; i < 9; i++) {
            boolean selected = i == inventory.field_7545;
            out.append(selected ? " [" : " ").append(i + 1).append(' ').append(inventory.method_5438(i)).append(selected ? "]" : "");
        }
        out.append(" | off hand: ").append(inventory.method_5438(40)).append(" | chest: ").append(inventory.method_7372(2));
        class_437 screen = client.field_1755;
        if (screen != null) {
            out.append(" | screen: ").append(screen.method_25440().getString());
            class_364 focused = screen.method_25399();
            if (focused instanceof class_339 widget) out.append(" > ").append(widget.method_25369().getString());
            if (focused instanceof class_342 text) out.append(" = ").append(text.method_1882());
        }
        List<String> actionBar = client.field_1724.actionBar;
        while (actionBarShown < actionBar.size()) out.append("\naction bar: ").append(actionBar.get(actionBarShown++));
        System.out.println(out.toString().replaceAll("§.", ""));
    }
}
