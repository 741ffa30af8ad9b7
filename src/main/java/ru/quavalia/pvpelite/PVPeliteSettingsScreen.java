/*
 * Builds a paged settings screen that edits PVPeliteClient.config in place through reflection on
 * the public fields of ModConfig. A static block flattens GROUPS into ROWS, one row per field
 * name, with a label made from the group title and a suffix caption. method_25426 lays out the
 * current page. Boolean, key and choice fields get a button handled by press, and every other
 * field gets a text field written back through set. A key row armed by press takes the next key or
 * mouse press through setWaitingKey, and method_25419 saves the config before returning to the
 * parent.
 */
package ru.quavalia.pvpelite;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PVPeliteSettingsScreen extends class_437 {
    /**
     * Space-separated lists that press steps through in order, wrapping from the last entry back
     * to the first.
     */
    private static final String MODES = "SINGLE SHIFT CTRL ALT DOUBLE_TAP";
    private static final String SLOTS = "1 2 3 4 5 6 7 8 9 10";
    private static final String PARTICLES = "CRIT FLAME SOUL_FIRE_FLAME END_ROD GLOW PORTAL WITCH LAVA SOUL HAPPY_VILLAGER DRAGON_BREATH FIREWORK";
    private static final String SOUNDS = "CLASSIC FIREWORK BELL ANVIL EXP SIZZLE SWEEP STRONG KNOCKBACK ARROW_HIT WEAK";

    // Значения на выбор для полей, которые не клавиша, не режим и не слот
    private static final Map<String, String> CHOICES = Map.of(
            "healthIndicatorColor", "RED GOLD GREEN PINK AQUA YELLOW",
            "critParticleType", PARTICLES, "pearlParticleType", PARTICLES, "bowParticleType", PARTICLES,
            "critSoundType", SOUNDS, "bowSoundType", SOUNDS, "language", "RU EN",
            "armorHudPosition", "0 1 2 3 4", "armorHudLayout", "0 1", "armorHudStyle", "0 1");

    // Окончание имени поля -> подпись настройки
    private static final String[][] SUFFIXES = {
            {"Key", "клавиша"}, {"Mode", "режим"}, {"TargetSlot", "слот"}, {"Name", "предмет"}, {"Command", "команда"},
            {"Enabled", ""}, {"Color", "цвет"}, {"Scale", "размер"}, {"Players", "игроки"}, {"Mobs", "мобы"},
            {"Position", "позиция"}, {"Layout", "вид"}, {"Style", "стиль"}, {"Type", "тип"}, {"Count", "количество"},
            {"Spread", "разброс"}, {"TrajectoryLine", "след"}, {"PathDuration", "время следа"}, {"Volume", "громкость"}};

    // Группа -> её поля ModConfig, по одному в строке экрана
    private static final String[][] GROUPS = {
            {"Булава", "maceSwordKey maceSwordMode maceTargetSlot"},
            {"Элитры", "elytraKey elytraMode"},
            {"Лук", "bowKey bowMode bowTargetSlot"},
            {"Трезубец", "tridentKey tridentMode tridentTargetSlot"},
            {"Паутина", "cobwebKey cobwebMode cobwebTargetSlot"},
            {"Секира", "axeKey axeMode axeTargetSlot"},
            {"Эндер перл", "pearlKey pearlMode pearlTargetSlot"},
            {"Заряд ветра", "windKey windMode windTargetSlot"},
            {"Тотем", "totemKey totemMode totemTargetSlot"},
            {"Щит", "shieldKey shieldMode shieldTargetSlot"},
            {"Яблоко", "gappleKey gappleMode gappleTargetSlot"},
            {"Зачарованное яблоко", "egappleKey egappleMode egappleTargetSlot"},
            {"Свап 1", "swapItem1Key swapItem1Mode swapItem1TargetSlot swapItem1Name"},
            {"Свап 2", "swapItem2Key swapItem2Mode swapItem2TargetSlot swapItem2Name"},
            {"Свап 3", "swapItem3Key swapItem3Mode swapItem3TargetSlot swapItem3Name"},
            {"Свап 4", "swapItem4Key swapItem4Mode swapItem4TargetSlot swapItem4Name"},
            {"Трапка", "trapKey trapMode trapName"},
            {"Стан", "stanKey stanMode stanName"},
            {"Звезда", "starKey starMode starName"},
            {"Платформа", "platformKey platformMode platformName"},
            {"Шалкер", "shulkerKey"},
            {"Мастер Лив", "masterLeaveKey"},
            {"Макрос 1", "macro1Key macro1Command"},
            {"Макрос 2", "macro2Key macro2Command"},
            {"Макрос 3", "macro3Key macro3Command"},
            {"Макрос 4", "macro4Key macro4Command"},
            {"Макрос 5", "macro5Key macro5Command"},
            {"Макрос 6", "macro6Key macro6Command"},
            {"Макрос 7", "macro7Key macro7Command"},
            {"Макрос 8", "macro8Key macro8Command"},
            {"Автокликер", "autoClickerKey autoClickerEnabled"},
            {"Гамма", "gammaKey"},
            {"Автототем", "autoTotem"},
            {"Анти-слепота", "antiBlindness"},
            {"Анти-тьма", "antiDarkness"},
            {"Сердца", "healthIndicatorKey healthIndicatorEnabled healthIndicatorColor healthIndicatorScale healthIndicatorPlayers healthIndicatorMobs"},
            {"HUD брони", "armorHudEnabled armorHudPosition armorHudLayout armorHudStyle"},
            {"Частицы крита", "critParticlesEnabled critParticleType critParticleCount critParticleSpread"},
            {"Частицы перла", "pearlParticlesEnabled pearlParticleType pearlParticleCount pearlParticleSpread pearlTrajectoryLine pearlPathDuration"},
            {"Частицы стрел", "bowParticlesEnabled bowParticleType bowParticleCount bowParticleSpread bowTrajectoryLine bowPathDuration"},
            {"Звук лука", "bowSoundEnabled bowSoundType bowSoundVolume"},
            {"Звук крита", "critSoundEnabled critSoundType critSoundVolume"},
            {"Язык", "language"}};

    // Строки экрана: {поле, подпись}
    private static final List<String[]> ROWS = new ArrayList<>();

    static {
        // ROWS keeps the order of GROUPS, and that order decides which page each field lands on;
        // the current lists give 120 rows.
        for (String[] group : GROUPS) {
            for (String name : group[1].split(" ")) {
                String label = group[0];
                // The first matching entry wins: "maceSwordKey" gives "Булава: клавиша".
                // "healthIndicatorEnabled" hits the empty caption and "autoTotem" hits none, so
                // both keep the bare group title.
                for (String[] suffix : SUFFIXES) {
                    if (name.endsWith(suffix[0])) {
                        label += suffix[1].isEmpty() ? "" : ": " + suffix[1];
                        break;
                    }
                }
                ROWS.add(new String[] {name, label});
            }
        }
    }

    private final class_437 parent;
    private int page = 0;
    /**
     * press sets both of these together and setWaitingKey clears both together; both are null when
     * no key capture is pending.
     */
    private String[] waitingRow;
    private class_4185 waitingButton;

    public PVPeliteSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("PVPelite"));
        this.parent = parent;
    }

    /**
     * Rows are 22 apart starting at y = 28; e.g. 300 gives (300 - 60) / 22 = 10 rows. The floor of
     * 1 keeps pages() from dividing by zero.
     */
    private int rowsPerPage() {
        return Math.max(1, (field_22790 - 60) / 22);
    }

    /**
     * Ceiling division: 120 rows at 10 per page give (120 + 9) / 10 = 12 pages.
     */
    private int pages() {
        return (ROWS.size() + rowsPerPage() - 1) / rowsPerPage();
    }

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 100;
        int bottom = field_22790 - 26;
        // turnPage relies on this order: ">" is child 0 and "<" is child 1.
        method_37063(class_4185.method_46430(class_2561.method_43470(">"), b -> turnPage(1, 0)).method_46434(x + 205, bottom, 40, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("<"), b -> turnPage(-1, 1)).method_46434(x - 45, bottom, 40, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Готово"), b -> method_25419()).method_46434(x, bottom, 200, 20).method_46431());

        // Only the current page's slice of ROWS is built; page 2 at 10 rows per page covers
        // indexes 20 to 29, and the last page stops at ROWS.size().
        int first = page * rowsPerPage();
        for (int i = first; i < Math.min(ROWS.size(), first + rowsPerPage()); i++) {
            String[] row = ROWS.get(i);
            int y = 28 + (i - first) * 22;
            Field field = field(row[0]);
            // Key fields are ints, so the name test must come before the text-field fallback; the
            // same holds for int fields that have a choice list.
            if (field.getType() == boolean.class || row[0].endsWith("Key") || choices(row[0]) != null) {
                method_37063(class_4185.method_46430(message(row), b -> press(row, b)).method_46434(x, y, 200, 20).method_46431());
            } else {
                // Имена, команды и числа — текстовые поля
                class_342 text = new class_342(field_22793, x + 100, y, 100, 20, class_2561.method_43470(row[1]));
                text.method_1880(256);
                text.method_1852(String.valueOf(get(field)));
                // The listener is registered after the current value is filled in, so that fill
                // does not call set; each later edit writes straight into the config.
                text.method_1863(value -> set(field, value));
                method_37063(text);
            }
        }
    }

    /**
     * Adding pages() keeps the result non-negative: with 12 pages, "<" on page 0 gives (0 - 1 +
     * 12) % 12 = 11, and ">" on page 11 gives 0. buttonIndex then gives focus back to the arrow
     * that was pressed.
     */
    private void turnPage(int step, int buttonIndex) {
        page = (page + step + pages()) % pages();
        method_41843();
        method_25395(method_25396().get(buttonIndex));
    }

    private void press(String[] row, class_4185 button) {
        Field field = field(row[0]);
        if (field.getType() == boolean.class) {
            set(field, String.valueOf(!(Boolean) get(field)));
        } else if (row[0].endsWith("Key")) {
            // Ждём следующую клавишу или кнопку мыши
            if (waitingButton != null) waitingButton.method_25355(message(waitingRow));
            waitingRow = row;
            waitingButton = button;
            button.method_25355(class_2561.method_43470(row[1] + ": > ? <"));
            // Returns early so the caption update at the end does not overwrite the prompt.
            return;
        } else {
            // indexOf gives -1 for a value not in the list, which steps to entry 0. "ALT" moves to
            // "DOUBLE_TAP", "DOUBLE_TAP" wraps to "SINGLE", and slot "10" wraps to "1", which set
            // parses back to an int.
            List<String> values = List.of(choices(row[0]).split(" "));
            set(field, values.get((values.indexOf(String.valueOf(get(field))) + 1) % values.size()));
        }
        button.method_25355(message(row));
    }

    /**
     * Returns false when nothing is armed, so the caller passes the input on to super. The click
     * that arms a row is not captured itself, since method_25402 calls this while waitingRow is
     * still null.
     */
    private boolean setWaitingKey(int key) {
        if (waitingRow == null) return false;
        set(field(waitingRow[0]), String.valueOf(key));
        waitingButton.method_25355(message(waitingRow));
        waitingRow = null;
        waitingButton = null;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape или Backspace выключают клавишу
        boolean off = keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_BACKSPACE;
        // While a capture is pending the key is consumed here and never reaches super, so Escape
        // clears the binding instead of being handled as usual.
        return setWaitingKey(off ? 0 : keyCode) || super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * The offset keeps mouse buttons clear of 0, which means off: button 0 is stored as -1 and
     * shown as "Мышь 1".
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Кнопка мыши b хранится как -b-1, как её передаёт onMousePress
        return setWaitingKey(-button - 1) || super.method_25402(mouseX, mouseY, button);
    }

    /**
     * The "Готово" button calls this. Edits already sit in the config object, so saving it here
     * persists them before field_22787 gets the parent screen.
     */
    @Override
    public void method_25419() {
        PVPeliteClient.config.save();
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The counter is one-based: page index 2 of 12 reads "PVPelite 3/12".
        context.method_27535(field_22793, class_2561.method_43470("PVPelite " + (page + 1) + "/" + pages()), field_22789 / 2 - 100, 10, 0xFFFFFF);
        for (class_364 child : method_25396()) {
            // Text fields start at x + 100, so drawing their message 100 px to the left puts the
            // label in the row's empty left half.
            if (child instanceof class_342 text) {
                context.method_27535(field_22793, text.method_25369(), text.method_46426() - 100, text.method_46427() + 6, 0xFFFFFF);
            }
        }
    }

    private static String choices(String name) {
        // Null means the field has no list. Names ending in Mode or TargetSlot share the fixed
        // lists, and any other name is looked up in CHOICES.
        return name.endsWith("Mode") ? MODES : name.endsWith("TargetSlot") ? SLOTS : CHOICES.get(name);
    }

    private static class_2561 message(String[] row) {
        // The value comes back boxed, so the casts below rely on key and slot fields being int;
        // e.g. bowKey holding -1 reads "Лук: клавиша: Мышь 1".
        Object value = get(field(row[0]));
        String shown = String.valueOf(value);
        if (value instanceof Boolean on) {
            shown = on ? "ВКЛ" : "ВЫКЛ";
        } else if (row[0].endsWith("Key")) {
            shown = keyName((Integer) value);
        } else if (row[0].endsWith("TargetSlot") && (Integer) value == 10) {
            shown = "10 (левая рука)";
        }
        return class_2561.method_43470(row[1] + ": " + shown);
    }

    // Печатные клавиши GLFW совпадают со своим символом
    private static String keyName(int key) {
        // Codes 33 to 126 show as their character, e.g. 82 as "R"; space and all other codes show
        // as "#" plus the number, e.g. "#290".
        if (key == 0) return "ВЫКЛ";
        if (key < 0) return "Мышь " + -key;
        return key > 32 && key < 127 ? String.valueOf((char) key) : "#" + key;
    }

    /**
     * getField finds public fields only, so a misspelt or non-public name in GROUPS throws when
     * its row is shown or pressed, not when ROWS is filled.
     */
    private static Field field(String name) {
        try {
            return ModConfig.class.getField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field) {
        try {
            return field.get(PVPeliteClient.config);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Число, которое не читается, оставляет настройку как была
    private static void set(Field field, String value) {
        // Int and float input is trimmed, so " 12 " stores 12, while "1.5" for an int field is
        // dropped. Boolean.valueOf stores false for anything but "true" in any case, and other
        // fields take the string as is.
        try {
            Object parsed = value;
            if (field.getType() == int.class) parsed = Integer.valueOf(value.trim());
            if (field.getType() == float.class) parsed = Float.valueOf(value.trim());
            if (field.getType() == boolean.class) parsed = Boolean.valueOf(value);
            field.set(PVPeliteClient.config, parsed);
        } catch (NumberFormatException ignored) {
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
