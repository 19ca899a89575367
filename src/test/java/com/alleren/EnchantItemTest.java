/*
 * Tests run the enchanting commands and settings screen against one ExampleHost, which is created
 * once and shared by every test. Each test first joins a player under a random UUID and may write
 * that player's preset file, config/enchant_item/<uuid>.json, which maps a category name to
 * enchantment levels. Commands then go through host.dispatcher with the player as source, with
 * chat and the held stack read back afterwards. Clicks and scrolls go straight to the client's
 * open screen at GUI-scaled coordinates, and saved presets are checked by parsing the file again.
 */
package com.alleren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alleren.client.gui.EnchantSettingsScreen;
import com.alleren.data.EnchantCategory;
import com.alleren.example.ExampleHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantItemTest {
    private static ExampleHost host;

    @BeforeAll
    static void startHost() throws Exception {
        host = new ExampleHost();
    }

    /** Joins a new player whose preset file, if any, holds the given JSON. */
    private static Path join(String presetJson) throws IOException {
        // A fresh UUID gives each test its own preset file, so files written by earlier tests
        // cannot leak into later ones.
        UUID uuid = UUID.randomUUID();
        host.join(uuid);
        Path file = FabricLoader.getInstance().getConfigDir().resolve("enchant_item").resolve(uuid + ".json");
        // With null no file is written, so the player starts with no saved presets.
        if (presetJson != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, presetJson);
        }
        return file;
    }

    /**
     * A bare id such as "bow" is parsed in the minecraft namespace. Chat is cleared first so that
     * lastChat sees only this command's replies. The dispatcher's result is returned; the tests
     * expect 1 on success and 0 on refusal.
     */
    private static int command(String command, String heldItem) {
        host.player.setMainHand(new class_1799(class_1802.byId(class_2960.method_60654(heldItem))));
        host.player.chat.clear();
        return host.dispatcher.execute(command, new class_2168(host.player));
    }

    /**
     * Throws IndexOutOfBoundsException if the command sent no chat at all.
     */
    private static String lastChat() {
        return host.player.chat.get(host.player.chat.size() - 1).getString();
    }

    private static Map<String, Integer> heldEnchantments() {
        Map<String, Integer> levels = new LinkedHashMap<>();
        // A stack without the enchantments component yields an empty map rather than null.
        class_9304 component = host.player.method_5998(class_1268.field_5808).get(class_9334.field_49633);
        if (component != null) component.enchantments().forEach((entry, level) -> levels.put(entry.id().toString(), level));
        return levels;
    }

    private static void click(int x, int y) {
        // Sends a left-button press (button 0), not a double click, to the open screen. The
        // coordinates are in the 427 x 240 GUI-scaled window.
        class_310.method_1551().field_1755.method_25402(new class_11909(x, y, 0), false);
    }

    private static JsonObject savedPresets(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void enchantItemReplacesEnchantmentsWithThePresetSkippingUnknownIds() throws IOException {
        // "othermod:missing" is not a registered enchantment, and the expected result leaves it
        // out, so unknown ids are skipped rather than failing the command.
        join("{\"sword\": {\"minecraft:sharpness\": 4, \"othermod:missing\": 2}}");
        host.player.setMainHand(new class_1799(class_1802.field_8802));
        // Puts Knockback II on the held stack beforehand. Its absence afterwards shows the preset
        // replaces the old enchantments instead of merging with them.
        class_9304.class_9305 old = new class_9304.class_9305(class_9304.field_49385);
        old.method_57547(new class_6880.class_6883<>(class_2960.method_60656("knockback"), new class_1887(class_2561.method_43470("Knockback"))), 2);
        host.player.method_5998(class_1268.field_5808).method_57379(class_9334.field_49633, old.method_57549());

        assertEquals(1, host.dispatcher.execute("enchanting item", new class_2168(host.player)));
        assertEquals(Map.of("minecraft:sharpness", 4), heldEnchantments());
        assertEquals(class_2561.TRANSLATIONS.get("command.enchant_item.success"), lastChat());
    }

    @Test
    void enchantItemRefusesEmptyHandsItemsOfNoCategoryAndCategoriesWithoutPreset() throws IOException {
        join("{\"sword\": {\"minecraft:sharpness\": 4}}");
        String invalid = class_2561.TRANSLATIONS.get("command.enchant_item.invalid");
        // Air and stick both get the invalid reply, since neither maps to a category. Bow has a
        // category, but the preset only defines sword, so it gets the empty reply instead.
        assertEquals(0, command("enchanting item", "air"));
        assertEquals(invalid, lastChat());
        assertEquals(0, command("enchanting item", "stick"));
        assertEquals(invalid, lastChat());
        assertEquals(0, command("enchanting item", "bow"));
        assertEquals(class_2561.TRANSLATIONS.get("command.enchant_item.empty"), lastChat());
        assertEquals(Map.of(), heldEnchantments());
    }

    @Test
    void presetsLoadFromTheOlderArrayFormAndAnUnreadableFileGivesNone() throws IOException {
        // In the array form each listed id is applied at level 1.
        join("{\"sword\": [\"minecraft:sharpness\"]}");
        command("enchanting item", "diamond_sword");
        assertEquals(Map.of("minecraft:sharpness", 1), heldEnchantments());

        // This joins a second player whose file is not valid JSON. The command then behaves as if
        // that player had no presets.
        join("{not json");
        assertEquals(0, command("enchanting item", "diamond_sword"));
        assertEquals(class_2561.TRANSLATIONS.get("command.enchant_item.empty"), lastChat());
    }

    @Test
    void settingsOpensTheScreenWithTheSavedPresetsAndSaveSendsThemBack() throws IOException {
        Path file = join("{\"sword\": {\"minecraft:sharpness\": 4}}");
        assertEquals(1, command("enchanting settings", "air"));
        assertInstanceOf(EnchantSettingsScreen.class, class_310.method_1551().field_1755);

        // Deleting the file means that the one read after the click can only have been written by
        // the save.
        Files.delete(file);
        click(359, 219);
        // Saving also closes the screen.
        assertNull(class_310.method_1551().field_1755);
        assertEquals(JsonParser.parseString("{\"minecraft:sharpness\": 4}"), savedPresets(file).get("sword"));
    }

    @Test
    void screenEditsTheSelectedCategoryWithinLevelLimits() throws IOException {
        // No file exists yet, so the save at the end creates it.
        Path file = join(null);
        command("enchanting settings", "air");
        class_437 screen = class_310.method_1551().field_1755;

        click(346, 41); // bow tab
        click(368, 80); // + ADD power, at its max V
        click(331, 80); // + stays at V
        click(281, 80); // - to IV
        click(368, 108); // + ADD punch, at II
        click(281, 108);
        click(281, 108); // - stops at I
        click(368, 136); // + ADD flame
        click(368, 136); // ON removes it
        screen.method_25401(200, 150, 0, -7); // scroll to the end: y 100 now hits infinity, not punch
        click(368, 100);
        click(359, 219); // save

        JsonObject saved = savedPresets(file);
        // Power ends at 4: it is added at V, held at V by the extra +, then lowered once. Punch is
        // lowered twice from II but stops at 1. Flame was added and then removed, and infinity was
        // added after the scroll.
        assertEquals(JsonParser.parseString("{\"minecraft:power\": 4, \"minecraft:punch\": 1, \"minecraft:infinity\": 1}"), saved.get("bow"));
        // Categories that were never edited are still saved, as empty objects.
        assertEquals(JsonParser.parseString("{}"), saved.get("sword"));
        // The presets saved from the screen take effect on the very next item command.
        command("enchanting item", "bow");
        assertEquals(Map.of("minecraft:power", 4, "minecraft:punch", 1, "minecraft:infinity", 1), heldEnchantments());
    }

    @Test
    void categoryComesFromTheItemsTagOrTheItemItself() {
        List<EnchantCategory> found = List.of(class_1802.field_8285, class_1802.field_63389, class_1802.field_49814, class_1802.field_8833)
            .stream().map(item -> EnchantCategory.fromItemStack(new class_1799(item))).toList();
        assertEquals(List.of(EnchantCategory.BOOTS, EnchantCategory.SPEAR, EnchantCategory.MACE, EnchantCategory.ELYTRA), found);
        // An item with no matching tag and no category of its own yields null.
        assertNull(EnchantCategory.fromItemStack(new class_1799(class_1802.byId(class_2960.method_60656("stick")))));
    }
}
