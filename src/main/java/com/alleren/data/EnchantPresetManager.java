/*
 * Keeps per-player preset maps, keyed by a category string and then by class_2960 id to an
 * integer, both in memory and in one pretty-printed JSON file per player UUID under the
 * enchant_item folder of the loader config directory. getPlayerPresets loads a player's file on
 * the first request and caches the result. updatePlayerPresets replaces the cached entry and
 * rewrites the file. Both public methods synchronize on the class, so a load and a save cannot
 * interleave.
 */
package com.alleren.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class EnchantPresetManager {
    /**
     * Used only for writing; reading goes through JsonParser.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<UUID, Map<String, Map<class_2960, Integer>>> PLAYER_CACHE = new ConcurrentHashMap<>();
    private static final Path CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve("enchant_item");

    public static synchronized Map<String, Map<class_2960, Integer>> getPlayerPresets(UUID playerUuid) {
        // The loader runs once per UUID. Its result stays cached, including an empty map from a
        // missing or unreadable file, and later calls return that same object without reading the
        // disk again.
        return PLAYER_CACHE.computeIfAbsent(playerUuid, EnchantPresetManager::loadFromFile);
    }

    public static synchronized void updatePlayerPresets(UUID playerUuid, Map<String, Map<class_2960, Integer>> newPresets) {
        // Copies only the outer map, so the inner id maps are still the caller's objects. The
        // cache is updated before the write, so a failed save still leaves the new presets in
        // memory.
        PLAYER_CACHE.put(playerUuid, new HashMap<>(newPresets));
        saveToFile(playerUuid, newPresets);
    }

    /**
     * Example: {"sword": {"x:y": 3}, "bow": ["x:z"]} yields sword→{x:y=3} and bow→{x:z=1}, because
     * the array form gives each listed id the value 1. Any other element type stores an empty map
     * under its key.
     */
    private static Map<String, Map<class_2960, Integer>> loadFromFile(UUID playerUuid) {
        File file = getConfigFile(playerUuid);
        Map<String, Map<class_2960, Integer>> result = new HashMap<>();
        
        if (!file.exists()) {
            return result;
        }

        try (FileReader reader = new FileReader(file)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (String catKey : json.keySet()) {
                JsonElement catElem = json.get(catKey);
                Map<class_2960, Integer> enchMap = new HashMap<>();
                if (catElem.isJsonObject()) {
                    JsonObject catObj = catElem.getAsJsonObject();
                    for (String enchKey : catObj.keySet()) {
                        enchMap.put(class_2960.method_60654(enchKey), catObj.get(enchKey).getAsInt());
                    }
                } else if (catElem.isJsonArray()) {
                    for (JsonElement el : catElem.getAsJsonArray()) {
                        enchMap.put(class_2960.method_60654(el.getAsString()), 1);
                    }
                }
                result.put(catKey, enchMap);
            }
        } catch (Exception e) {
            System.err.println("[Enchant Item] Failed to load preset config for " + playerUuid + ": " + e.getMessage());
        }
        return result;
    }

    private static void saveToFile(UUID playerUuid, Map<String, Map<class_2960, Integer>> presets) {
        try {
            File dir = CONFIG_DIR.toFile();
            // mkdirs creates the enchant_item folder and any missing parents before the first
            // write.
            if (!dir.exists()) dir.mkdirs();
            
            File file = getConfigFile(playerUuid);
            JsonObject json = new JsonObject();
            for (Map.Entry<String, Map<class_2960, Integer>> entry : presets.entrySet()) {
                JsonObject catObj = new JsonObject();
                for (Map.Entry<class_2960, Integer> enchEntry : entry.getValue().entrySet()) {
                    // Always written in object form, so a file loaded from the array form is
                    // rewritten as id-to-value pairs on the next save.
                    catObj.addProperty(enchEntry.getKey().toString(), enchEntry.getValue());
                }
                json.add(entry.getKey(), catObj);
            }
            
            // FileWriter truncates the existing file, so the player's whole preset set is
            // replaced.
            try (FileWriter writer = new FileWriter(file)) {
                GSON.toJson(json, writer);
            }
        } catch (IOException e) {
            System.err.println("[Enchant Item] Failed to save preset config for " + playerUuid + ": " + e.getMessage());
        }
    }

    private static File getConfigFile(UUID playerUuid) {
        // The file name is the UUID's standard string form followed by .json.
        return CONFIG_DIR.resolve(playerUuid.toString() + ".json").toFile();
    }
}
