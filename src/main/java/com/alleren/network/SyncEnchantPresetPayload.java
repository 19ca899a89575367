/*
 * Carries named presets, each mapping class_2960 ids to integer levels, through a class_2540
 * buffer. write emits a category count, then each category's name, entry count and id/level pairs.
 * The buffer constructor reads that same sequence back through readPresets, CODEC binds write and
 * that constructor together, and method_56479 returns TYPE.
 */
package com.alleren.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SyncEnchantPresetPayload(Map<String, Map<class_2960, Integer>> presets) implements class_8710 {
    public static final class_8710.class_9154<SyncEnchantPresetPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("enchant_item", "sync_presets"));
    
    /**
     * Encoding and decoding must keep identical field order, because values are read back purely
     * by position.
     */
    public static final class_9139<class_2540, SyncEnchantPresetPayload> CODEC = class_8710.method_56484(
        (payload, buf) -> payload.write(buf),
        SyncEnchantPresetPayload::new
    );

    public SyncEnchantPresetPayload(class_2540 buf) {
        this(readPresets(buf));
    }

    /**
     * A zero count yields an empty map, and a repeated category or id in the stream overwrites the
     * earlier entry.
     */
    private static Map<String, Map<class_2960, Integer>> readPresets(class_2540 buf) {
        int catCount = buf.method_10816();
        Map<String, Map<class_2960, Integer>> map = new HashMap<>();
        for (int i = 0; i < catCount; i++) {
            String cat = buf.method_19772();
            int enchCount = buf.method_10816();
            Map<class_2960, Integer> enchMap = new HashMap<>();
            for (int j = 0; j < enchCount; j++) {
                class_2960 id = buf.method_10810();
                int level = buf.method_10816();
                enchMap.put(id, level);
            }
            map.put(cat, enchMap);
        }
        return map;
    }

    public void write(class_2540 buf) {
        // Each count precedes its entries so the reader knows how many follow.
        buf.method_10804(presets.size());
        for (Map.Entry<String, Map<class_2960, Integer>> entry : presets.entrySet()) {
            buf.method_10814(entry.getKey());
            buf.method_10804(entry.getValue().size());
            for (Map.Entry<class_2960, Integer> enchEntry : entry.getValue().entrySet()) {
                buf.method_10812(enchEntry.getKey());
                buf.method_10804(enchEntry.getValue());
            }
        }
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
