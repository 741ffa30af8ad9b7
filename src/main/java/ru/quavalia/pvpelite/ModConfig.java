/*
 * Holds every client setting as a public field with a default, and stores them as pretty-printed
 * JSON in PVPelite.json under the loader's config directory. load() builds an instance from that
 * file through Gson. If the file is missing, unreadable or empty, load() falls back to a fresh
 * default instance and writes it straight back out. save() serializes the current instance to the
 * same path. The static configFile is shared by both methods: load() sets it, and save() sets it
 * itself if it is still null, so save() also works when called before load().
 */
package ru.quavalia.pvpelite;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ModConfig {
    /**
     * One shared Gson for reading and writing; pretty printing keeps the stored file readable and
     * editable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static File configFile;
    
    /**
     * Key fields hold GLFW key codes and default either to a GLFW letter constant or to 0; every
     * mode field defaults to the plain string "SINGLE".
     */
    public int maceSwordKey = GLFW.GLFW_KEY_R;
    public String maceSwordMode = "SINGLE";
    public int maceTargetSlot = 1;
    
    public int elytraKey = GLFW.GLFW_KEY_X;
    public String elytraMode = "SINGLE";
    
    public int bowKey = GLFW.GLFW_KEY_B;
    public String bowMode = "SINGLE";
    public int bowTargetSlot = 1;
    
    public int tridentKey = GLFW.GLFW_KEY_Y;
    public String tridentMode = "SINGLE";
    public int tridentTargetSlot = 1;
    
    public int cobwebKey = GLFW.GLFW_KEY_C;
    public String cobwebMode = "SINGLE";
    public int cobwebTargetSlot = 1;
    
    public int axeKey = 0;
    public String axeMode = "SINGLE";
    public int axeTargetSlot = 1;
    
    public int pearlKey = 0;
    public String pearlMode = "SINGLE";
    public int pearlTargetSlot = 1;
    
    public int windKey = 0;
    public String windMode = "SINGLE";
    public int windTargetSlot = 1;
    
    public int shulkerKey = 0;
    
    // Трапка Режим
    public int trapKey = 0;
    public String trapMode = "SINGLE";
    public String trapName = "Трапка";

    // Стан Режим
    public int stanKey = 0;
    public String stanMode = "SINGLE";
    public String stanName = "Стан";

    public int masterLeaveKey = 0;

    // Многофункциональные слоты
    public int swapItem1Key = 0;
    public String swapItem1Mode = "SINGLE";
    public int swapItem1TargetSlot = 1;
    public String swapItem1Name = "";

    public int swapItem2Key = 0;
    public String swapItem2Mode = "SINGLE";
    public int swapItem2TargetSlot = 1;
    public String swapItem2Name = "";

    public int swapItem3Key = 0;
    public String swapItem3Mode = "SINGLE";
    public int swapItem3TargetSlot = 1;
    public String swapItem3Name = "";

    public int swapItem4Key = 0;
    public String swapItem4Mode = "SINGLE";
    public int swapItem4TargetSlot = 1;
    public String swapItem4Name = "";

    public int totemKey = 0;
    public String totemMode = "SINGLE";
    public int totemTargetSlot = 1;

    public int shieldKey = 0;
    public String shieldMode = "SINGLE";
    public int shieldTargetSlot = 1;

    public int gappleKey = 0;
    public String gappleMode = "SINGLE";
    public int gappleTargetSlot = 1;

    public int egappleKey = 0;
    public String egappleMode = "SINGLE";
    public int egappleTargetSlot = 1;
    public int starKey = 0;
    public String starMode = "SINGLE";
    public String starName = "Звезда Спасения";
    public int platformKey = 0;
    public String platformMode = "SINGLE";
    public String platformName = "Платформа";

    public int macro1Key = 0;
    public String macro1Command = "";
    
    public int macro2Key = 0;
    public String macro2Command = "";
    
    public int macro3Key = 0;
    public String macro3Command = "";
    
    public int macro4Key = 0;
    public String macro4Command = "";
    public int macro5Key = 0;
    public String macro5Command = "";
    
    public int macro6Key = 0;
    public String macro6Command = "";
    
    public int macro7Key = 0;
    public String macro7Command = "";
    
    public int macro8Key = 0;
    public String macro8Command = "";
    
    public int autoClickerKey = 0;
    public boolean autoClickerEnabled = false;

    public String language = "RU";

    public boolean autoTotem = true;
    
    public boolean antiBlindness = true;
    public boolean antiDarkness = true;

    public boolean healthIndicatorEnabled = true;
    public int healthIndicatorKey = 0;
    /**
     * EntityRendererMixin upper-cases this value before matching, so "red" also works, and any
     * name not in this list takes the RED path.
     */
    public String healthIndicatorColor = "RED"; // RED, GOLD, GREEN, PINK, AQUA, YELLOW
    /**
     * Multiplied on top of the fixed 0.025 label scale in EntityRendererMixin, so 2.0 doubles the
     * drawn hearts and text.
     */
    public float healthIndicatorScale = 1.0f;
    public boolean healthIndicatorPlayers = true;
    public boolean healthIndicatorMobs = true;

    public boolean armorHudEnabled = true;
    public boolean statusEffectHudEnabled = true;
    public int armorHudPosition = 0;
    public int statusEffectHudPosition = 0;
    public int armorHudLayout = 0;
    public int armorHudStyle = 0;
    public int gammaKey = 0;
    public double previousGamma = 1.0;
    public boolean gammaMaximized = false;

    // Particles Settings
    public boolean critParticlesEnabled = true;
    public String critParticleType = "CRIT";
    public int critParticleCount = 15;
    public float critParticleSpread = 0.5f;

    public boolean pearlParticlesEnabled = true;
    public String pearlParticleType = "PORTAL";
    public int pearlParticleCount = 3;
    public float pearlParticleSpread = 0.1f;
    public boolean pearlTrajectoryLine = true;
    public int pearlPathDuration = 40;
    public boolean bowParticlesEnabled = true;
    public String bowParticleType = "CRIT";
    public int bowParticleCount = 3;
    public float bowParticleSpread = 0.1f;
    public boolean bowTrajectoryLine = true;
    public int bowPathDuration = 40;
    public boolean bowSoundEnabled = true;
    public String bowSoundType = "ARROW_HIT";
    public float bowSoundVolume = 0.8f;

    // Hitsound (Critical Strike) Settings
    public boolean critSoundEnabled = true;
    public String critSoundType = "CLASSIC";
    public float critSoundVolume = 0.8f;

    /**
     * Gson fills the object through the no-argument constructor, so fields absent from an older
     * file keep the defaults declared above. fromJson returns null for an empty file, hence the
     * null check. Read and parse errors are only logged, and control falls through to the default
     * path, so a broken file ends up overwritten with defaults.
     */
    public static ModConfig load() {
        // Set on every load so that a later save() writes back to the same file.
        configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "PVPelite.json");
        
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                if (config != null) return config;
            } catch (IOException | JsonParseException e) {
                PVPelite.LOGGER.error("Failed to load config!", e);
            }
        }
        
        // Reached for a missing file, an empty file or a failed read; saving at once creates or
        // replaces the file with the defaults.
        ModConfig config = new ModConfig();
        config.save();
        return config;
    }

    /**
     * FileWriter truncates and rewrites the whole file. An IOException is only logged, so callers
     * never learn that a save failed and the in-memory values stay as they are.
     */
    public void save() {
        if (configFile == null) {
            configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "PVPelite.json");
        }
        
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            PVPelite.LOGGER.error("Failed to save config!", e);
        }
    }
}
