package ru.quavalia.pvpelite;

import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1665;
import net.minecraft.class_1684;
import net.minecraft.class_1713;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_2248;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_2828;
import net.minecraft.class_2868;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.class_9362;

import org.lwjgl.glfw.GLFW;

import ru.quavalia.pvpelite.mixin.SimpleOptionAccessor;

@Environment(EnvType.CLIENT)
public class PVPeliteClient implements ClientModInitializer {

    public static ModConfig config;
    private static class_304 menuKeyBinding;
    
    private static boolean gammaRestored = false;
    
    private static long lastMaceSwordPress = 0;
    private static long lastElytraPress = 0;
    private static long lastBowPress = 0;
    private static long lastTridentPress = 0;
    private static long lastCobwebPress = 0;
    private static long lastTrapPress = 0;
    private static long lastStanPress = 0;
    private static long lastAxePress = 0;
    private static long lastPearlPress = 0;
    private static long lastWindPress = 0;
    private static long lastSwapItem1Press = 0;
    private static long lastSwapItem2Press = 0;
    private static long lastSwapItem3Press = 0;
    private static long lastSwapItem4Press = 0;
    private static long lastTotemPress = 0;
    private static long lastShieldPress = 0;
    private static long lastGapplePress = 0;
    private static long lastEgapplePress = 0;
    private static long lastStarPress = 0;
    private static long lastPlatformPress = 0;
    
    private static int masterLeaveState = 0;
    private static int masterLeaveTicksLeft = 0;
    private static int masterLeaveOriginalSlot = -1;
    private static float masterLeaveOriginalPitch = 0.0f;
    private static float masterLeaveOriginalYaw = 0.0f;
    
    private static long lastBlindnessParticleTime = 0;
    private static long lastDarknessParticleTime = 0;
    
    private static int lastSelectedSlot = -1;
    
    private static int maceSwapSourceSlot = -1;
    private static int bowSwapSourceSlot = -1;
    private static int tridentSwapSourceSlot = -1;
    private static int cobwebSwapSourceSlot = -1;
    private static int axeSwapSourceSlot = -1;
    private static int pearlSwapSourceSlot = -1;
    private static int windSwapSourceSlot = -1;
    private static int swapItem1SourceSlot = -1, swapItem2SourceSlot = -1, swapItem3SourceSlot = -1, swapItem4SourceSlot = -1;
    private static int totemSwapSourceSlot = -1;
    private static int shieldSwapSourceSlot = -1;
    private static int gappleSwapSourceSlot = -1;
    private static int egappleSwapSourceSlot = -1;
    private static int autoClickerTicks = 0;

    @Override
    public void onInitializeClient() {
        config = ModConfig.load();
        
        menuKeyBinding = KeyBindingHelper.registerKeyBinding(
                createKeyBinding("key.pvpelite.menu", 
                        class_3675.class_307.field_1668, GLFW.GLFW_KEY_H, "category.pvpelite.general")
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (serverAdded == false) {
                serverAdded = true;
                addCustomServer(client);
            }
            if (client.field_1724 == null || client.field_1687 == null) return;

            if (!gammaRestored) {
                gammaRestored = true;
                if (config.gammaMaximized) setGammaDirectly(client, 15.0);
            }

            if (client.field_1755 == null) {
                while (menuKeyBinding.method_1436()) {
                    client.method_1507(new PVPeliteSettingsScreen(client.field_1755));
                }
                
                if (config.autoClickerEnabled) {
                    tickAutoClicker(client);
                }
            }

            if (masterLeaveState == 1) {
                masterLeaveTicksLeft--;
                if (masterLeaveTicksLeft <= 0) {
                    executeMasterLeaveWindCharge(client);
                }
            }

            handleProtectionLogic(client);
            for (class_1297 entity : client.field_1687.method_18112()) {
                if (entity instanceof class_1684 pearl) {
                    tickEnderPearlParticles(pearl);
                    addPearlPathPoint(pearl);
                } else if (entity instanceof class_1665 arrow) {
                    tickArrowParticles(arrow);
                    addArrowPathPoint(arrow);
                }
            }
            tickPearlPaths();
            tickArrowPaths();
        });

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1690.field_1842) return;

            if (config.armorHudEnabled) {
                renderArmorHud(drawContext, client, tickCounter.method_60637(true));
            }
        });
    }

    public static void onKeyPress(int keyCode, int modifiers) {
        handleInput(keyCode, modifiers);
    }

    public static void onMousePress(int button, int modifiers) {
        handleInput(-button - 1, modifiers);
    }

    /**
     * ОБРАБОТКА НАЖАТИЙ КЛАВИШ И КНОПОК МЫШИ
     */
    public static void handleInput(int keyCode, int modifiers) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1761 == null) return;

        long now = System.currentTimeMillis();

        // Меч/Булава
        if (keyCode == config.maceSwordKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.maceSwordKey, config.maceSwordMode, lastMaceSwordPress, now)) {
                performMaceSwordSwap(client);
            }
            lastMaceSwordPress = now;
        }

        // Элитры
        if (keyCode == config.elytraKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.elytraKey, config.elytraMode, lastElytraPress, now)) {
                performElytraSwap(client);
            }
            lastElytraPress = now;
        }

        // Лук
        if (keyCode == config.bowKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.bowKey, config.bowMode, lastBowPress, now)) {
                performBowSwap(client);
            }
            lastBowPress = now;
        }

        // Трезубец
        if (keyCode == config.tridentKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.tridentKey, config.tridentMode, lastTridentPress, now)) {
                performTridentSwap(client);
            }
            lastTridentPress = now;
        }

        // Паутина
        if (keyCode == config.cobwebKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.cobwebKey, config.cobwebMode, lastCobwebPress, now)) {
                performCobwebSwap(client);
            }
            lastCobwebPress = now;
        }

        // Шалкер
        if (keyCode == config.shulkerKey && keyCode != 0) {
            performShulkerOpen(client);
        }

        // Ловушка/Стан
        if (keyCode == config.trapKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.trapKey, config.trapMode, lastTrapPress, now)) {
                performCustomItemActivation(client, config.trapName);
            }
            lastTrapPress = now;
        }
        if (keyCode == config.stanKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.stanKey, config.stanMode, lastStanPress, now)) {
                performCustomItemActivation(client, config.stanName);
            }
            lastStanPress = now;
        }

        // Мастер Лив
        if (keyCode == config.masterLeaveKey && keyCode != 0) {
            performMasterLeave(client);
        }

        // Макросы 1-8
        if (keyCode == config.macro1Key && keyCode != 0) executeMacro(client, config.macro1Command);
        if (keyCode == config.macro2Key && keyCode != 0) executeMacro(client, config.macro2Command);
        if (keyCode == config.macro3Key && keyCode != 0) executeMacro(client, config.macro3Command);
        if (keyCode == config.macro4Key && keyCode != 0) executeMacro(client, config.macro4Command);
        if (keyCode == config.macro5Key && keyCode != 0) executeMacro(client, config.macro5Command);
        if (keyCode == config.macro6Key && keyCode != 0) executeMacro(client, config.macro6Command);
        if (keyCode == config.macro7Key && keyCode != 0) executeMacro(client, config.macro7Command);
        if (keyCode == config.macro8Key && keyCode != 0) executeMacro(client, config.macro8Command);

        // Секира
        if (keyCode == config.axeKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.axeKey, config.axeMode, lastAxePress, now)) {
                performAxeSwap(client);
            }
            lastAxePress = now;
        }

        // Эндер перл
        if (keyCode == config.pearlKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.pearlKey, config.pearlMode, lastPearlPress, now)) {
                performPearlSwap(client);
            }
            lastPearlPress = now;
        }

        // Заряд ветра
        if (keyCode == config.windKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.windKey, config.windMode, lastWindPress, now)) {
                performWindSwap(client);
            }
            lastWindPress = now;
        }

        // 4 кастомные абилки по имени
        if (keyCode == config.swapItem1Key && keyCode != 0) {
            if (matches(keyCode, modifiers, config.swapItem1Key, config.swapItem1Mode, lastSwapItem1Press, now)) {
                performCustomNameSwap(client, config.swapItem1Name, config.swapItem1TargetSlot, 1);
            }
            lastSwapItem1Press = now;
        }
        if (keyCode == config.swapItem2Key && keyCode != 0) {
            if (matches(keyCode, modifiers, config.swapItem2Key, config.swapItem2Mode, lastSwapItem2Press, now)) {
                performCustomNameSwap(client, config.swapItem2Name, config.swapItem2TargetSlot, 2);
            }
            lastSwapItem2Press = now;
        }
        if (keyCode == config.swapItem3Key && keyCode != 0) {
            if (matches(keyCode, modifiers, config.swapItem3Key, config.swapItem3Mode, lastSwapItem3Press, now)) {
                performCustomNameSwap(client, config.swapItem3Name, config.swapItem3TargetSlot, 3);
            }
            lastSwapItem3Press = now;
        }
        if (keyCode == config.swapItem4Key && keyCode != 0) {
            if (matches(keyCode, modifiers, config.swapItem4Key, config.swapItem4Mode, lastSwapItem4Press, now)) {
                performCustomNameSwap(client, config.swapItem4Name, config.swapItem4TargetSlot, 4);
            }
            lastSwapItem4Press = now;
        }

        // Тотем
        if (keyCode == config.totemKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.totemKey, config.totemMode, lastTotemPress, now)) {
                performTotemSwap(client);
            }
            lastTotemPress = now;
        }

        // Щит
        if (keyCode == config.shieldKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.shieldKey, config.shieldMode, lastShieldPress, now)) {
                performShieldSwap(client);
            }
            lastShieldPress = now;
        }

        // Яблоко
        if (keyCode == config.gappleKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.gappleKey, config.gappleMode, lastGapplePress, now)) {
                performGappleSwap(client);
            }
            lastGapplePress = now;
        }

        // Зачарованное яблоко
        if (keyCode == config.egappleKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.egappleKey, config.egappleMode, lastEgapplePress, now)) {
                performEgappleSwap(client);
            }
            lastEgapplePress = now;
        }

        if (keyCode == config.starKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.starKey, config.starMode, lastStarPress, now)) {
                performCustomItemActivation(client, config.starName);
            }
            lastStarPress = now;
        }

        if (keyCode == config.platformKey && keyCode != 0) {
            if (matches(keyCode, modifiers, config.platformKey, config.platformMode, lastPlatformPress, now)) {
                performCustomItemActivation(client, config.platformName);
            }
            lastPlatformPress = now;
        }

        // ЛОГИКА АВТОКЛИКЕРА
        if (keyCode == config.autoClickerKey && keyCode != 0) {
            // Просто переключаем значение без проверок модификаторов
            config.autoClickerEnabled = !config.autoClickerEnabled;
            client.field_1724.method_7353(class_2561.method_43470("§7[§6PVPelite§7] §dАвтокликер: " + (config.autoClickerEnabled ? "§aВКЛ" : "§cВЫКЛ")), true);
        }

        // ЛОГИКА ПОКАЗА ЗДОРОВЬЯ
        if (keyCode == config.healthIndicatorKey && keyCode != 0) {
            // Просто переключаем значение без проверок модификаторов
            config.healthIndicatorEnabled = !config.healthIndicatorEnabled;
            String msg = config.language.equals("RU") ? 
                    "§7[§6PVPelite§7] §dОтображение сердец: " + (config.healthIndicatorEnabled ? "§aВКЛ" : "§cВЫКЛ") :
                    "§7[§6PVPelite§7] §dHealth display: " + (config.healthIndicatorEnabled ? "§aON" : "§cOFF");
            client.field_1724.method_7353(class_2561.method_43470(msg), true);
        }

        // ЛОГИКА ГАММЫ (Быстрый переключатель на максимум/стандарт)
        if (keyCode == config.gammaKey && keyCode != 0) {
            double currentGamma = client.field_1690.method_42473().method_41753();
            double maxGamma = 15.0;

            if (currentGamma >= maxGamma - 0.1) {
                // Возвращаем на сохраненный стандарт (или 1.0 по умолчанию)
                double targetGamma = (config.previousGamma != 0) ? config.previousGamma : 1.0;
                setGammaDirectly(client, targetGamma);
                config.gammaMaximized = false;
                config.save();
                String msg = config.language.equals("RU") ? "§7[§6PVPelite§7] §dГамма: §cОбычная" : "§7[§6PVPelite§7] §dGamma: §cStandard";
                client.field_1724.method_7353(class_2561.method_43470(msg), true);
            } else {
                // Сохраняем текущую и ставим на макс
                config.previousGamma = currentGamma;
                config.gammaMaximized = true;
                config.save();
                setGammaDirectly(client, maxGamma);
                String msg = config.language.equals("RU") ? "§7[§6PVPelite§7] §dГамма: §aМаксимальная (+1500%)" : "§7[§6PVPelite§7] §dGamma: §aMaximum (+1500%)";
                client.field_1724.method_7353(class_2561.method_43470(msg), true);
            }
        }
    }

    private static void setGammaDirectly(class_310 client, double gamma) {
        ((SimpleOptionAccessor) (Object) client.field_1690.method_42473()).pvpelite_setValue(gamma);
        client.field_1690.method_1640(); // Сохранение в файл настроек Minecraft
    }

    private static boolean matches(int pressedKey, int pressedModifiers, int configKey, String configMode, long lastPressTime, long currentTime) {
        if (pressedKey != configKey || configKey == 0) return false;
        switch (configMode) {
            case "SHIFT": return (pressedModifiers & GLFW.GLFW_MOD_SHIFT) != 0;
            case "CTRL": return (pressedModifiers & GLFW.GLFW_MOD_CONTROL) != 0;
            case "ALT": return (pressedModifiers & GLFW.GLFW_MOD_ALT) != 0;
            case "DOUBLE_TAP":
                return (currentTime - lastPressTime) < 300;
            case "SINGLE":
            default:
                // ПРОВЕРЯЕМ: нет ли нажатых модификаторов (Shift, Ctrl, Alt)
                int activeMods = GLFW.GLFW_MOD_SHIFT | GLFW.GLFW_MOD_CONTROL | GLFW.GLFW_MOD_ALT;
                return (pressedModifiers & activeMods) == 0;
        }
    }

    private static void tickAutoClicker(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null) return;

        if (autoClickerTicks > 0) {
            autoClickerTicks--;
            return;
        }

        if (!(client.field_1724.method_6047().method_7909() instanceof class_1829)) {
            int swordSlot = findItemInHotbar(client.field_1724.method_31548(), class_1829.class);
            if (swordSlot != -1) {
                client.field_1724.method_31548().field_7545 = swordSlot;
            }
        }

        // Взмах выполняется всегда, удар — только если прицел на живой сущности
        client.field_1724.method_6104(class_1268.field_5808);
        
        if (client.field_1765 instanceof class_3966) {
            class_3966 entityHit = (class_3966) client.field_1765;
            if (entityHit.method_17782() instanceof class_1309) {
                client.field_1761.method_2918(client.field_1724, entityHit.method_17782());
            }
        }
        
        autoClickerTicks = 15; 
    }

    private static void performGenericSwap(class_310 client, java.util.function.Predicate<class_1799> predicate, int targetSlot1Based, int currentSourceSlot, java.util.function.IntConsumer setSourceSlot) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        
        class_1661 inventory = client.field_1724.method_31548();
        int targetSlot = targetSlot1Based - 1;
        boolean isOffhand = (targetSlot == 9);
        
        class_1799 targetStack = isOffhand ? client.field_1724.method_6079() : inventory.method_5438(targetSlot);
        boolean isHolding = predicate.test(targetStack);
        
        int syncId = client.field_1724.field_7498.field_7763;
        
        if (isHolding && (isOffhand || inventory.field_7545 == targetSlot) && currentSourceSlot != -1) {
            int screenSlotId = getScreenHandlerSlotId(currentSourceSlot);
            if (isOffhand) {
                swapArmorSlot(client, currentSourceSlot, 45);
            } else {
                client.field_1761.method_2906(syncId, screenSlotId, targetSlot, class_1713.field_7791, client.field_1724);
            }
            setSourceSlot.accept(-1);
        } else {
            int itemSlot = findItemByPredicate(inventory, predicate);
            if (itemSlot != -1) {
                if (itemSlot == targetSlot && (isOffhand || inventory.field_7545 == targetSlot)) {
                    setSourceSlot.accept(-1);
                } else {
                    setSourceSlot.accept(itemSlot);
                    int screenSlotId = getScreenHandlerSlotId(itemSlot);
                    if (isOffhand) {
                        swapArmorSlot(client, itemSlot, 45);
                    } else {
                        client.field_1761.method_2906(syncId, screenSlotId, targetSlot, class_1713.field_7791, client.field_1724);
                        inventory.field_7545 = targetSlot;
                    }
                }
            }
        }
    }

    private static int findItemByPredicate(class_1661 inventory, java.util.function.Predicate<class_1799> predicate) {
        for (int i = 0; i < 9; i++) {
            if (predicate.test(inventory.method_5438(i))) return i;
        }
        for (int i = 9; i < 36; i++) {
            if (predicate.test(inventory.method_5438(i))) return i;
        }
        return -1;
    }

    private static void performMaceSwordSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_7909() instanceof class_9362, 
            config.maceTargetSlot, maceSwapSourceSlot, v -> maceSwapSourceSlot = v);
    }

    private static void performElytraSwap(class_310 client) {
        if (client.field_1724 == null) return;
        class_1661 inventory = client.field_1724.method_31548();
        class_1799 equipped = inventory.method_7372(2);
        
        boolean wearingElytra = equipped.method_31574(class_1802.field_8833);
        boolean wearingChestplate = getChestplateStrength(equipped.method_7909()) > 0;
        
        if (wearingElytra) {
            int bestSlot = findStrongestChestplate(inventory);
            if (bestSlot != -1) swapArmorSlot(client, bestSlot, 6);
        } else {
            int elytraSlot = findElytraInInventory(inventory);
            if (elytraSlot != -1) {
                swapArmorSlot(client, elytraSlot, 6);
            } else if (!wearingChestplate) {
                int bestSlot = findStrongestChestplate(inventory);
                if (bestSlot != -1) swapArmorSlot(client, bestSlot, 6);
            }
        }
    }

    private static void performBowSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && (stack.method_31574(class_1802.field_8102) || stack.method_31574(class_1802.field_8399)),
            config.bowTargetSlot, bowSwapSourceSlot, v -> bowSwapSourceSlot = v);
    }

    private static void performTridentSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_7909() instanceof class_1835,
            config.tridentTargetSlot, tridentSwapSourceSlot, v -> tridentSwapSourceSlot = v);
    }

    private static void performCobwebSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_31574(class_1802.field_8786),
            config.cobwebTargetSlot, cobwebSwapSourceSlot, v -> cobwebSwapSourceSlot = v);
    }

    private static int findItemInHotbar(class_1661 inventory, Class<?> itemClass) {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && itemClass.isInstance(stack.method_7909())) return i;
        }
        return -1;
    }

    private static int findItemInHotbar(class_1661 inventory, class_1792 targetItem) {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_31574(targetItem)) return i;
        }
        return -1;
    }

    private static int findItemInInventory(class_1661 inventory, Class<?> itemClass) {
        for (int i = 9; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && itemClass.isInstance(stack.method_7909())) return i;
        }
        return -1;
    }

    private static int findItemInInventory(class_1661 inventory, class_1792 targetItem) {
        for (int i = 9; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_31574(targetItem)) return i;
        }
        return -1;
    }

    private static int findStrongestChestplate(class_1661 inventory) {
        int bestSlot = -1;
        int maxStrength = 0;
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                int strength = getChestplateStrength(stack.method_7909());
                if (strength > maxStrength) {
                    maxStrength = strength;
                    bestSlot = i;
                }
            }
        }
        return bestSlot;
    }

    private static int getChestplateStrength(class_1792 item) {
        if (item == class_1802.field_22028) return 6;
        if (item == class_1802.field_8058) return 5;
        if (item == class_1802.field_8523) return 4;
        if (item == class_1802.field_8873) return 3;
        if (item == class_1802.field_8678) return 2;
        if (item == class_1802.field_8577) return 1;
        return 0;
    }

    private static int findElytraInInventory(class_1661 inventory) {
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_31574(class_1802.field_8833)) return i;
        }
        return -1;
    }

    private static int findBowInHotbar(class_1661 inventory) {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && (stack.method_31574(class_1802.field_8102) || stack.method_31574(class_1802.field_8399))) return i;
        }
        return -1;
    }

    private static int findBowInInventory(class_1661 inventory) {
        for (int i = 9; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && (stack.method_31574(class_1802.field_8102) || stack.method_31574(class_1802.field_8399))) return i;
        }
        return -1;
    }

    private static void swapInventorySlotWithCurrent(class_310 client, int inventorySlot) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        int currentHotbarSlot = client.field_1724.method_31548().field_7545;
        client.field_1761.method_2906(client.field_1724.field_7498.field_7763, inventorySlot, currentHotbarSlot, class_1713.field_7791, client.field_1724);
    }

    private static void swapArmorSlot(class_310 client, int inventorySlot, int armorScreenSlotId) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        int syncId = client.field_1724.field_7498.field_7763;
        int screenSlotId = getScreenHandlerSlotId(inventorySlot);
        client.field_1761.method_2906(syncId, screenSlotId, 0, class_1713.field_7790, client.field_1724);
        client.field_1761.method_2906(syncId, armorScreenSlotId, 0, class_1713.field_7790, client.field_1724);
        client.field_1761.method_2906(syncId, screenSlotId, 0, class_1713.field_7790, client.field_1724);
    }

    private static int getScreenHandlerSlotId(int inventorySlot) {
        if (inventorySlot >= 0 && inventorySlot < 9) return inventorySlot + 36;
        return inventorySlot;
    }

    private static void handleProtectionLogic(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        long now = System.currentTimeMillis();
        
        if (config.antiBlindness) {
            if (client.field_1724.method_6059(class_1294.field_5919)) {
                client.field_1724.method_6016(class_1294.field_5919);
                if (now - lastBlindnessParticleTime > 1500L) {
                    spawnProtectionParticles(client, class_2398.field_11233);
                    client.field_1724.method_5783(class_3417.field_26980, 0.6f, 1.2f);
                    lastBlindnessParticleTime = now;
                }
            }
        }
        
        if (config.antiDarkness) {
            if (client.field_1724.method_6059(class_1294.field_38092)) {
                client.field_1724.method_6016(class_1294.field_38092);
                if (now - lastDarknessParticleTime > 1500L) {
                    spawnProtectionParticles(client, class_2398.field_11214);
                    client.field_1724.method_5783(class_3417.field_26980, 0.6f, 0.8f);
                    lastDarknessParticleTime = now;
                }
            }
        }
        
        if (config.autoTotem) {
            class_1661 inventory = client.field_1724.method_31548();
            class_1799 offHand = client.field_1724.method_6079();
            boolean hasTotemInOffhand = offHand.method_31574(class_1802.field_8288);
            
            if (!hasTotemInOffhand) {
                boolean needsTotem = false;
                if (client.field_1724.method_6032() <= 3.0f && client.field_1724.method_6032() > 0.0f) {
                    needsTotem = true;
                }
                if (!needsTotem && client.field_1724.field_6017 > 3.0f) {
                    float predictedDamage = client.field_1724.field_6017 - 3.0f;
                    if (predictedDamage >= client.field_1724.method_6032()) {
                        needsTotem = true;
                    }
                }
                if (needsTotem) {
                    int totemSlot = findTotemInInventory(inventory);
                    if (totemSlot != -1) {
                        swapArmorSlot(client, totemSlot, 45);
                    }
                }
            }
        }
    }

    private static void spawnProtectionParticles(class_310 client, class_2394 particleType) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        double px = client.field_1724.method_23317();
        double py = client.field_1724.method_23323(0.5);
        double pz = client.field_1724.method_23321();
        Random random = new Random();
        for (int i = 0; i < 12; i++) {
            double offsetX = (random.nextDouble() - 0.5) * 1.2;
            double offsetY = (random.nextDouble() - 0.5) * 1.5;
            double offsetZ = (random.nextDouble() - 0.5) * 1.2;
            client.field_1687.method_8406(particleType, px + offsetX, py + offsetY, pz + offsetZ, 0, 0, 0);
        }
    }

    private static int findTotemInInventory(class_1661 inventory) {
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_31574(class_1802.field_8288)) return i;
        }
        return -1;
    }

    private static void performShulkerOpen(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        class_1661 inventory = client.field_1724.method_31548();
        int shulkerSlot = findShulkerInInventory(inventory);
        if (shulkerSlot == -1) {
            client.field_1724.method_7353(class_2561.method_43470("§7[§6PVPelite§7] §cШалкер не найден в инвентаре!"), true);
            return;
        }
        int syncId = client.field_1724.field_7498.field_7763;
        int screenSlotId = getScreenHandlerSlotId(shulkerSlot);
        client.field_1761.method_2906(syncId, screenSlotId, 1, class_1713.field_7790, client.field_1724);
    }

    private static int findShulkerInInventory(class_1661 inventory) {
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && isShulkerBox(stack.method_7909())) return i;
        }
        return -1;
    }

    private static boolean isShulkerBox(class_1792 item) {
        if (item instanceof class_1747) {
            class_2248 block = ((class_1747) item).method_7711();
            return block instanceof class_2480;
        }
        return false;
    }

    private static void performCustomItemActivation(class_310 client, String itemName) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        
        class_1661 inventory = client.field_1724.method_31548();
        int slot = findItemByName(inventory, itemName);
        
        if (slot == -1) {
            client.field_1724.method_7353(class_2561.method_43470("§7[§6PVPelite§7] §cПредмет \"" + itemName + "\" не найден!"), true);
            return;
        }
        
        if (slot >= 0 && slot < 9) {
            // ПРЕДМЕТ В ХОТБАРЕ: временно выбираем его слот, используем и возвращаем прежний
            int prevSlot = inventory.field_7545;
            inventory.field_7545 = slot;
            client.method_1562().method_52787(new class_2868(slot));
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
            inventory.field_7545 = prevSlot;
            client.method_1562().method_52787(new class_2868(prevSlot));
        } else {
            // ПРЕДМЕТ В ГЛАВНОМ ИНВЕНТАРЕ (slot 9-35): меняем с текущим слотом хотбара, используем и меняем обратно
            int currentHotbar = inventory.field_7545;
            client.field_1761.method_2906(client.field_1724.field_7498.field_7763, slot, currentHotbar, class_1713.field_7791, client.field_1724);
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
            client.field_1761.method_2906(client.field_1724.field_7498.field_7763, slot, currentHotbar, class_1713.field_7791, client.field_1724);
        }
    }

    private static int findItemByName(class_1661 inventory, String targetName) {
        if (targetName == null || targetName.isEmpty()) return -1;
        String lowerTarget = targetName.toLowerCase();
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                String name = stack.method_7964().getString().toLowerCase();
                if (name.contains(lowerTarget)) return i;
            }
        }
        return -1;
    }

    private static void performMasterLeave(class_310 client) {
        if (client.field_1724 == null || client.field_1761 == null) return;
        
        class_1661 inventory = client.field_1724.method_31548();
        int pearlSlot = findItemAnywhere(inventory, class_1802.field_8634); // Эндер жемчуг
        int windSlot = findItemAnywhere(inventory, class_1802.field_49098); // Заряд ветра
        
        if (pearlSlot == -1) {
            client.field_1724.method_7353(class_2561.method_43470("§7[§6PVPelite§7] §cЭндержемчуг не найден в инвентаре!"), true);
            return;
        }
        if (windSlot == -1) {
            client.field_1724.method_7353(class_2561.method_43470("§7[§6PVPelite§7] §cЗаряд ветра не найден в инвентаре!"), true);
            return;
        }

        masterLeaveOriginalSlot = inventory.field_7545;
        masterLeaveOriginalPitch = client.field_1724.method_36455();
        masterLeaveOriginalYaw = client.field_1724.method_36454();
        boolean onGround = client.field_1724.method_24828();
        int syncId = client.field_1724.field_7498.field_7763;

        // 1. Смотрим вверх для броска перла
        client.field_1724.method_36457(-90.0F);
        client.method_1562().method_52787(new class_2828.class_2831(masterLeaveOriginalYaw, -90.0F, onGround));

        // 2. Кликаем перлом
        if (pearlSlot >= 0 && pearlSlot < 9) {
            inventory.field_7545 = pearlSlot;
            client.method_1562().method_52787(new class_2868(pearlSlot));
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
        } else {
            client.field_1761.method_2906(syncId, pearlSlot, masterLeaveOriginalSlot, class_1713.field_7791, client.field_1724);
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
            client.field_1761.method_2906(syncId, pearlSlot, masterLeaveOriginalSlot, class_1713.field_7791, client.field_1724);
        }

        // 3. Возвращаем прежний выбранный слот хотбара (на случай, если перл был в хотбаре)
        if (inventory.field_7545 != masterLeaveOriginalSlot) {
            inventory.field_7545 = masterLeaveOriginalSlot;
            client.method_1562().method_52787(new class_2868(masterLeaveOriginalSlot));
        }

        // 4. МГНОВЕННО возвращаем угол обзора на место
        client.field_1724.method_36457(masterLeaveOriginalPitch);
        client.method_1562().method_52787(new class_2828.class_2831(masterLeaveOriginalYaw, masterLeaveOriginalPitch, onGround));

        // 5. Ставим таймер на 2 тика (~0.1 сек) для кидка заряда ветра
        masterLeaveState = 1;
        masterLeaveTicksLeft = 2;
    }

    private static void executeMasterLeaveWindCharge(class_310 client) {
        masterLeaveState = 0;
        if (client.field_1724 == null || client.field_1761 == null) return;
        
        class_1661 inventory = client.field_1724.method_31548();
        int windSlot = findItemAnywhere(inventory, class_1802.field_49098); // Заряд ветра
        if (windSlot == -1) return;

        int originalSlot = inventory.field_7545;
        float currentPitch = client.field_1724.method_36455();
        float currentYaw = client.field_1724.method_36454();
        boolean onGround = client.field_1724.method_24828();
        int syncId = client.field_1724.field_7498.field_7763;

        // 1. Смотрим вверх для броска заряда ветра
        client.field_1724.method_36457(-90.0F);
        client.method_1562().method_52787(new class_2828.class_2831(currentYaw, -90.0F, onGround));

        // 2. Кликаем зарядом ветра
        if (windSlot >= 0 && windSlot < 9) {
            inventory.field_7545 = windSlot;
            client.method_1562().method_52787(new class_2868(windSlot));
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
        } else {
            client.field_1761.method_2906(syncId, windSlot, originalSlot, class_1713.field_7791, client.field_1724);
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
            client.field_1761.method_2906(syncId, windSlot, originalSlot, class_1713.field_7791, client.field_1724);
        }

        // 3. Возвращаем обратно
        if (inventory.field_7545 != originalSlot) {
            inventory.field_7545 = originalSlot;
            client.method_1562().method_52787(new class_2868(originalSlot));
        }

        client.field_1724.method_36457(currentPitch);
        client.method_1562().method_52787(new class_2828.class_2831(currentYaw, currentPitch, onGround));
        client.field_1724.method_7353(class_2561.method_43470("§7[§6PVPelite§7] §aМастер Лива активирован!"), true);
    }

    private static int findItemAnywhere(class_1661 inventory, class_1792 targetItem) {
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_31574(targetItem)) return i;
        }
        return -1;
    }

    private static void performAxeSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_7909() instanceof class_1743,
            config.axeTargetSlot, axeSwapSourceSlot, v -> axeSwapSourceSlot = v);
    }

    private static void performPearlSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_31574(class_1802.field_8634),
            config.pearlTargetSlot, pearlSwapSourceSlot, v -> pearlSwapSourceSlot = v);
    }

    private static void performWindSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_31574(class_1802.field_49098),
            config.windTargetSlot, windSwapSourceSlot, v -> windSwapSourceSlot = v);
    }

    private static int getCustomSwapSourceSlot(int swapIndex) {
        switch (swapIndex) {
            case 1:
                return swapItem1SourceSlot;
            case 2:
                return swapItem2SourceSlot;
            case 3:
                return swapItem3SourceSlot;
            case 4:
                return swapItem4SourceSlot;
            default:
                return -1;
        }
    }

    private static void setCustomSwapSourceSlot(int swapIndex, int value) {
        switch (swapIndex) {
            case 1:
                swapItem1SourceSlot = value;
                break;
            case 2:
                swapItem2SourceSlot = value;
                break;
            case 3:
                swapItem3SourceSlot = value;
                break;
            case 4:
                swapItem4SourceSlot = value;
                break;
        }
    }

    private static void performCustomNameSwap(class_310 client, String customName, int targetSlotIndex, int swapIndex) {
        if (customName == null || customName.isEmpty()) return;
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_7964().getString().toLowerCase().contains(customName.toLowerCase()),
            targetSlotIndex, getCustomSwapSourceSlot(swapIndex), v -> setCustomSwapSourceSlot(swapIndex, v));
    }

    private static void performTotemSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_31574(class_1802.field_8288),
            config.totemTargetSlot, totemSwapSourceSlot, v -> totemSwapSourceSlot = v);
    }

    private static void performShieldSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_31574(class_1802.field_8255),
            config.shieldTargetSlot, shieldSwapSourceSlot, v -> shieldSwapSourceSlot = v);
    }

    private static void performGappleSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_31574(class_1802.field_8463),
            config.gappleTargetSlot, gappleSwapSourceSlot, v -> gappleSwapSourceSlot = v);
    }

    private static void performEgappleSwap(class_310 client) {
        performGenericSwap(client,
            stack -> !stack.method_7960() && stack.method_31574(class_1802.field_8367),
            config.egappleTargetSlot, egappleSwapSourceSlot, v -> egappleSwapSourceSlot = v);
    }

    private static void executeMacro(class_310 client, String command) {
        if (client.field_1724 == null || command == null || command.isEmpty()) return;
        if (command.startsWith("/")) {
            String cmd = command.substring(1);
            client.field_1724.field_3944.method_45730(cmd);
        } else {
            client.field_1724.field_3944.method_45729(command);
        }
    }

    private static boolean serverAdded = false;

    private static void addCustomServer(class_310 client) {
        try {
            class_641 serverList = new class_641(client);
            serverList.method_2981();
            boolean exists = false;
            for (int i = 0; i < serverList.method_2984(); i++) {
                class_642 info = serverList.method_2982(i);
                if (info.field_3761 != null && info.field_3761.equalsIgnoreCase("play.server.example")) {
                    exists = true; break;
                }
            }
            if (!exists) {
                class_642 newServer = new class_642("❤", "play.server.example", class_642.class_8678.field_45611);
                serverList.method_2988(newServer, false);
                serverList.method_2987();
                PVPelite.LOGGER.info("Successfully added play.server.example to server list!");
            }
        } catch (Exception e) { PVPelite.LOGGER.error("Failed to auto-add server!", e); }
    }

    private static void renderArmorHud(class_332 context, class_310 client, float tickDelta) {
        if (client.field_1724 == null) return;
        boolean hasAnyArmor = false;
        for (int i = 0; i < 4; i++) {
            if (!client.field_1724.method_31548().method_7372(i).method_7960()) { hasAnyArmor = true; break; }
        }
        if (!hasAnyArmor) return;

        int scaledWidth = client.method_22683().method_4486();
        int scaledHeight = client.method_22683().method_4502();
        int startX = 4;
        int startY = (scaledHeight / 2) - 40;
        
        switch (config.armorHudPosition) {
            case 1: startX = (scaledWidth / 2) + 91 + 4; startY = scaledHeight - 22 - (config.armorHudLayout == 0 ? 66 : 0); break;
            case 2: startX = (scaledWidth / 2) - (config.armorHudLayout == 1 ? 44 : 11); startY = scaledHeight - 84 - (config.armorHudLayout == 0 ? 66 : 0); break;
            case 3: startX = 4; startY = 4; break;
            case 4: startX = scaledWidth - (config.armorHudLayout == 1 ? 88 : 24); startY = 4; break;
            case 0: default: startX = (scaledWidth / 2) - 91 - (config.armorHudLayout == 1 ? 24 : 32); startY = scaledHeight - 22 - (config.armorHudLayout == 0 ? 66 : 0); break;
        }

        for (int i = 0; i < 4; i++) {
            int index = 3 - i;
            class_1799 armorPiece = client.field_1724.method_31548().method_7372(index);
            int posX = startX, posY = startY + (config.armorHudLayout == 0 ? i * 22 : 0);
            if (config.armorHudLayout == 1) {
                if (config.armorHudPosition == 0) posX = startX - (i * 22); else posX = startX + (i * 22);
            }
            if (config.armorHudStyle == 1) {
                context.method_25294(posX, posY, posX + 20, posY + 20, 0x55000000);
                context.method_49601(posX, posY, 20, 20, 0xFF8B8B8B);
            }
            if (!armorPiece.method_7960()) {
                RenderSystem.enableDepthTest();
                context.method_51427(armorPiece, posX + (config.armorHudStyle == 1 ? 2 : 0), posY + (config.armorHudStyle == 1 ? 2 : 0));
                context.method_51431(client.field_1772, armorPiece, posX + (config.armorHudStyle == 1 ? 2 : 0), posY + (config.armorHudStyle == 1 ? 2 : 0));
            } else if (config.armorHudStyle == 1) {
                context.method_25294(posX + 4, posY + 4, posX + 16, posY + 16, 0x22FFFFFF);
            }
        }
    }
    /**
     * СПАВН ЧАСТИЦ ПРИ УДАРЕ
     */
    public static void spawnCritParticles(class_1297 target) {
        if (config == null || !config.critParticlesEnabled) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || target == null) return;

        class_2394 particleType = class_2398.field_11205;
        if (config.critParticleType != null) {
            switch (config.critParticleType.toUpperCase()) {
                case "FLAME": particleType = class_2398.field_11240; break;
                case "SOUL_FIRE_FLAME":
                case "SOUL_FIRE": particleType = class_2398.field_22246; break;
                case "END_ROD": particleType = class_2398.field_11207; break;
                case "GLOW": particleType = class_2398.field_28479; break;
                case "PORTAL": particleType = class_2398.field_11214; break;
                case "WITCH": particleType = class_2398.field_11249; break;
                case "LAVA": particleType = class_2398.field_11239; break;
                case "SOUL": particleType = class_2398.field_23114; break;
                case "HAPPY_VILLAGER":
                case "EMERALD": particleType = class_2398.field_11211; break;
                case "DRAGON_BREATH":
                case "DRAGON": particleType = class_2398.field_11216; break;
                case "FIREWORK":
                case "SPARK": particleType = class_2398.field_11248; break;
                case "CRIT":
                default: particleType = class_2398.field_11205; break;
            }
        }

        double x = target.method_23317();
        double y = target.method_23323(0.5);
        double z = target.method_23321();
        
        int count = config.critParticleCount > 0 ? config.critParticleCount : 15;
        float spread = config.critParticleSpread;

        Random random = new Random();
        for (int i = 0; i < count; i++) {
            double vx = (random.nextDouble() - 0.5) * spread;
            double vy = ((random.nextDouble() - 0.5) * spread) + 0.2;
            double vz = (random.nextDouble() - 0.5) * spread;
            client.field_1687.method_8406(particleType, x, y, z, vx, vy, vz);
        }
    }

    /**
     * СПАВН ЧАСТИЦ ЭНДЕР-ПЕРЛА В ПОЛЕТЕ
     */
    public static void tickEnderPearlParticles(class_1684 pearl) {
        if (config == null || !config.pearlParticlesEnabled) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        class_2394 particleType = class_2398.field_11214; // Портал
        if (config.pearlParticleType != null) {
            switch (config.pearlParticleType.toUpperCase()) {
                case "FLAME": particleType = class_2398.field_11240; break;
                case "SOUL_FIRE_FLAME":
                case "SOUL_FIRE": particleType = class_2398.field_22246; break;
                case "END_ROD": particleType = class_2398.field_11207; break;
                case "GLOW": particleType = class_2398.field_28479; break;
                case "PORTAL": particleType = class_2398.field_11214; break;
                case "WITCH": particleType = class_2398.field_11249; break;
                case "LAVA": particleType = class_2398.field_11239; break;
                case "SOUL": particleType = class_2398.field_23114; break;
                case "HAPPY_VILLAGER":
                case "EMERALD": particleType = class_2398.field_11211; break;
                case "DRAGON_BREATH":
                case "DRAGON": particleType = class_2398.field_11216; break;
                case "FIREWORK":
                case "SPARK": particleType = class_2398.field_11248; break;
                case "CRIT":
                default: particleType = class_2398.field_11205; break;
            }
        }

        double x = pearl.method_23317();
        double y = pearl.method_23318() + 0.1;
        double z = pearl.method_23321();

        int count = config.pearlParticleCount > 0 ? config.pearlParticleCount : 3;
        float spread = config.pearlParticleSpread;

        Random random = new Random();
        for (int i = 0; i < count; i++) {
            double vx = (random.nextDouble() - 0.5) * spread;
            double vy = (random.nextDouble() - 0.5) * spread;
            double vz = (random.nextDouble() - 0.5) * spread;
            client.field_1687.method_8406(particleType, x, y, z, vx, vy, vz);
        }
    }

    /**
     * ЗВУК КРИТ-УДАРА
     */
    public static void playCustomCritSound(double x, double y, double z) {
        if (config == null || !config.critSoundEnabled) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        class_3414 soundEvent = class_3417.field_15016;
        if (config.critSoundType != null) {
            switch (config.critSoundType.toUpperCase()) {
                case "CLASSIC": soundEvent = class_3417.field_15016; break;
                case "FIREWORK": soundEvent = class_3417.field_14917; break;
                case "BELL": soundEvent = class_3417.field_17265; break;
                case "ANVIL": soundEvent = class_3417.field_14833; break;
                case "EXP": soundEvent = class_3417.field_14627; break;
                case "SIZZLE": soundEvent = class_3417.field_19198; break;
                case "SWEEP": soundEvent = class_3417.field_14706; break;
                case "STRONG": soundEvent = class_3417.field_14840; break;
                case "KNOCKBACK": soundEvent = class_3417.field_14999; break;
                case "ARROW_HIT": soundEvent = class_3417.field_15224; break;
                case "WEAK": soundEvent = class_3417.field_14625; break;
                default: soundEvent = class_3417.field_15016; break;
            }
        }

        float volume = config.critSoundVolume;
        float pitch = 0.9f + (new Random().nextFloat() * 0.2f); // Слегка разнообразим питч

        client.field_1687.method_8486(x, y, z, soundEvent, class_3419.field_15248, volume, pitch, false);
    }

    /**
     * ЗВУК ЛУКА
     */
    public static void playCustomBowSound() {
        if (config == null || !config.bowSoundEnabled) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        class_3414 soundEvent = class_3417.field_15224; // По умолчанию звук попадания стрелы
        if (config.bowSoundType != null) {
            switch (config.bowSoundType.toUpperCase()) {
                case "CLASSIC": soundEvent = class_3417.field_15016; break;
                case "FIREWORK": soundEvent = class_3417.field_14917; break;
                case "BELL": soundEvent = class_3417.field_17265; break;
                case "ANVIL": soundEvent = class_3417.field_14833; break;
                case "EXP": soundEvent = class_3417.field_14627; break;
                case "SIZZLE": soundEvent = class_3417.field_19198; break;
                case "SWEEP": soundEvent = class_3417.field_14706; break;
                case "STRONG": soundEvent = class_3417.field_14840; break;
                case "KNOCKBACK": soundEvent = class_3417.field_14999; break;
                case "ARROW_HIT": soundEvent = class_3417.field_15224; break;
                case "WEAK": soundEvent = class_3417.field_14625; break;
                default: soundEvent = class_3417.field_15016; break;
            }
        }

        float volume = config.bowSoundVolume;
        float pitch = 0.9f + (new Random().nextFloat() * 0.2f);

        if (client.field_1687 != null) {
            client.field_1687.method_8486(client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), soundEvent, class_3419.field_15248, volume, pitch, false);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class PathPoint {
        public final double x, y, z;
        public int ticksLeft;
        public PathPoint(double x, double y, double z, int ticksLeft) {
            this.x = x; this.y = y; this.z = z; this.ticksLeft = ticksLeft;
        }
    }

    public static final List<PathPoint> pearlPathPoints = new CopyOnWriteArrayList<>();

    public static void addPearlPathPoint(class_1684 pearl) {
        if (config == null || !config.pearlTrajectoryLine) return;

        double x = pearl.method_23317();
        double y = pearl.method_23318() + 0.1;
        double z = pearl.method_23321();

        double px = pearl.field_6014;
        double py = pearl.field_6036 + 0.1;
        double pz = pearl.field_5969;

        // Предыдущая позиция ещё не задана — начинаем линию с текущей
        if (px == 0 && py == 0.1 && pz == 0) {
            px = x; py = y; pz = z;
        }

        int steps = 10;
        int duration = config.pearlPathDuration > 0 ? config.pearlPathDuration : 40;

        for (int i = 0; i <= steps; i++) {
            double alpha = (double) i / steps;
            double ix = px + (x - px) * alpha;
            double iy = py + (y - py) * alpha;
            double iz = pz + (z - pz) * alpha;
            pearlPathPoints.add(new PathPoint(ix, iy, iz, duration));
        }
    }

    public static void tickPearlPaths() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            pearlPathPoints.clear();
            return;
        }

        for (PathPoint pt : pearlPathPoints) {
            pt.ticksLeft--;
        }
        pearlPathPoints.removeIf(pt -> pt.ticksLeft <= 0);

        if (config != null && config.pearlTrajectoryLine) {
            class_2394 particleType = class_2398.field_11214;
            if (config.pearlParticleType != null) {
                switch (config.pearlParticleType.toUpperCase()) {
                    case "FLAME": particleType = class_2398.field_11240; break;
                    case "SOUL_FIRE_FLAME":
                    case "SOUL_FIRE": particleType = class_2398.field_22246; break;
                    case "END_ROD": particleType = class_2398.field_11207; break;
                    case "GLOW": particleType = class_2398.field_28479; break;
                    case "WITCH": particleType = class_2398.field_11249; break;
                    case "LAVA": particleType = class_2398.field_11239; break;
                    case "HAPPY_VILLAGER":
                    case "EMERALD": particleType = class_2398.field_11211; break;
                    case "DRAGON_BREATH":
                    case "DRAGON": particleType = class_2398.field_11216; break;
                    case "FIREWORK":
                    case "SPARK": particleType = class_2398.field_11248; break;
                    case "PORTAL": 
                    default: particleType = class_2398.field_11214; break;
                }
            }

            for (PathPoint pt : pearlPathPoints) {
                client.field_1687.method_8406(particleType, pt.x, pt.y, pt.z, 0.0, 0.0, 0.0);
            }
        }
    }

    public static final List<PathPoint> arrowPathPoints = new CopyOnWriteArrayList<>();

    public static void addArrowPathPoint(class_1665 arrow) {
        if (config == null || !config.bowTrajectoryLine) return;
        if (arrow.method_24828()) return;

        double x = arrow.method_23317();
        double y = arrow.method_23318() + 0.1;
        double z = arrow.method_23321();

        double px = arrow.field_6014;
        double py = arrow.field_6036 + 0.1;
        double pz = arrow.field_5969;

        if (px == 0 && py == 0.1 && pz == 0) {
            px = x; py = y; pz = z;
        }

        int steps = 10;
        int duration = config.bowPathDuration > 0 ? config.bowPathDuration : 40;

        for (int i = 0; i <= steps; i++) {
            double alpha = (double) i / steps;
            double ix = px + (x - px) * alpha;
            double iy = py + (y - py) * alpha;
            double iz = pz + (z - pz) * alpha;
            arrowPathPoints.add(new PathPoint(ix, iy, iz, duration));
        }
    }

    public static void tickArrowParticles(class_1665 arrow) {
        if (config == null || !config.bowParticlesEnabled) return;
        if (arrow.method_24828()) return; // СТРЕЛА НА ЗЕМЛЕ — ЧАСТИЦЫ НЕ НУЖНЫ

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        class_2394 particleType = class_2398.field_11205;
        if (config.bowParticleType != null) {
            switch (config.bowParticleType.toUpperCase()) {
                case "FLAME": particleType = class_2398.field_11240; break;
                case "SOUL_FIRE_FLAME":
                case "SOUL_FIRE": particleType = class_2398.field_22246; break;
                case "END_ROD": particleType = class_2398.field_11207; break;
                case "GLOW": particleType = class_2398.field_28479; break;
                case "PORTAL": particleType = class_2398.field_11214; break;
                case "WITCH": particleType = class_2398.field_11249; break;
                case "LAVA": particleType = class_2398.field_11239; break;
                case "SOUL": particleType = class_2398.field_23114; break;
                case "HAPPY_VILLAGER":
                case "EMERALD": particleType = class_2398.field_11211; break;
                case "DRAGON_BREATH":
                case "DRAGON": particleType = class_2398.field_11216; break;
                case "FIREWORK":
                case "SPARK": particleType = class_2398.field_11248; break;
                case "CRIT":
                default: particleType = class_2398.field_11205; break;
            }
        }

        double x = arrow.method_23317();
        double y = arrow.method_23318() + 0.1;
        double z = arrow.method_23321();

        int count = config.bowParticleCount > 0 ? config.bowParticleCount : 3;
        float spread = config.bowParticleSpread;

        Random random = new Random();
        for (int i = 0; i < count; i++) {
            double vx = (random.nextDouble() - 0.5) * spread;
            double vy = (random.nextDouble() - 0.5) * spread;
            double vz = (random.nextDouble() - 0.5) * spread;
            client.field_1687.method_8406(particleType, x, y, z, vx, vy, vz);
        }
    }

    public static void tickArrowPaths() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            arrowPathPoints.clear();
            return;
        }

        for (PathPoint pt : arrowPathPoints) {
            pt.ticksLeft--;
        }
        arrowPathPoints.removeIf(pt -> pt.ticksLeft <= 0);

        if (config != null && config.bowTrajectoryLine) {
            class_2394 particleType = class_2398.field_11205;
            if (config.bowParticleType != null) {
                switch (config.bowParticleType.toUpperCase()) {
                    case "FLAME": particleType = class_2398.field_11240; break;
                    case "SOUL_FIRE_FLAME":
                    case "SOUL_FIRE": particleType = class_2398.field_22246; break;
                    case "END_ROD": particleType = class_2398.field_11207; break;
                    case "GLOW": particleType = class_2398.field_28479; break;
                    case "PORTAL": particleType = class_2398.field_11214; break;
                    case "WITCH": particleType = class_2398.field_11249; break;
                    case "LAVA": particleType = class_2398.field_11239; break;
                    case "HAPPY_VILLAGER":
                    case "EMERALD": particleType = class_2398.field_11211; break;
                    case "DRAGON_BREATH":
                    case "DRAGON": particleType = class_2398.field_11216; break;
                    case "FIREWORK":
                    case "SPARK": particleType = class_2398.field_11248; break;
                    case "CRIT": 
                    default: particleType = class_2398.field_11205; break;
                }
            }

            for (PathPoint pt : arrowPathPoints) {
                client.field_1687.method_8406(particleType, pt.x, pt.y, pt.z, 0.0, 0.0, 0.0);
            }
        }
    }

    private static class_304 createKeyBinding(String translationKey, class_3675.class_307 type, int code, String category) {
        try {
            // Ищем подходящий конструктор через рефлексию
            for (java.lang.reflect.Constructor<?> constructor : class_304.class.getDeclaredConstructors()) {
                constructor.setAccessible(true);
                Class<?>[] parameterTypes = constructor.getParameterTypes();

                if (parameterTypes.length == 4 && parameterTypes[0] == String.class && parameterTypes[1] == class_3675.class_307.class && (parameterTypes[2] == int.class || parameterTypes[2] == Integer.class)) {
                    Class<?> categoryClass = parameterTypes[3];
                    
                    if (categoryClass == String.class) {
                        return (class_304) constructor.newInstance(translationKey, type, code, category);
                    } else {
                        // Ищем статическую фабрику категории клавиш
                        Object categoryObj = null;
                        for (java.lang.reflect.Method m : categoryClass.getDeclaredMethods()) {
                            m.setAccessible(true);
                            if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getReturnType() == categoryClass) {
                                Class<?>[] params = m.getParameterTypes();
                                if (params.length == 1) {
                                    if (params[0] == String.class) {
                                        categoryObj = m.invoke(null, category);
                                        break;
                                    } else if (params[0].getName().contains("Identifier") || params[0].getName().contains("ResourceLocation")) {
                                        Class<?> idClass = params[0];
                                        Object idObj = null;
                                        try {
                                            // Пытаемся создать Identifier / ResourceLocation
                                            Method ofMethod = idClass.getMethod("of", String.class);
                                            idObj = ofMethod.invoke(null, category.contains(":") ? category : "minecraft:" + category.toLowerCase().replace(" ", "_"));
                                        } catch (Exception ex) {
                                            try {
                                                java.lang.reflect.Constructor<?> idConst = idClass.getConstructor(String.class);
                                                idObj = idConst.newInstance(category.contains(":") ? category : "minecraft:" + category.toLowerCase().replace(" ", "_"));
                                            } catch (Exception ex2) {
                                                Method ofNS = idClass.getMethod("of", String.class, String.class);
                                                idObj = ofNS.invoke(null, "minecraft", category.toLowerCase().replace(" ", "_"));
                                            }
                                        }
                                        if (idObj != null) {
                                            categoryObj = m.invoke(null, idObj);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (categoryObj != null) {
                            return (class_304) constructor.newInstance(translationKey, type, code, categoryObj);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("[PVPelite] Reflection KeyBinding creation failed: " + e.getMessage());
            e.printStackTrace();
        }
        throw new RuntimeException("[PVPelite] Failed to dynamically construct KeyBinding!");
    }
}
