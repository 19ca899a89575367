/*
 * Server-side entry point for per-player enchantment presets, keyed by category id. `/enchanting
 * settings` sends the player's stored presets to the client in OpenEnchantGuiPayload, and the
 * client sends edited presets back in SyncEnchantPresetPayload. The receiver stores those in
 * EnchantPresetManager. `/enchanting item` reads the preset for the main-hand item's category and
 * writes it onto the stack as its enchantment set. The presets reach the item only through that
 * manager.
 */
package com.alleren;

import com.alleren.data.EnchantCategory;
import com.alleren.data.EnchantPresetManager;
import com.alleren.network.OpenEnchantGuiPayload;
import com.alleren.network.SyncEnchantPresetPayload;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class EnchantItemMod implements ModInitializer {
    public static final String MOD_ID = "enchant_item";

    @Override
    public void onInitialize() {
        // Both payload types are registered with their codecs before any receiver is added, so
        // that send and receive can encode them in their direction.
        PayloadTypeRegistry.playS2C().register(OpenEnchantGuiPayload.TYPE, OpenEnchantGuiPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SyncEnchantPresetPayload.TYPE, SyncEnchantPresetPayload.CODEC);
        
        // Replaces the sender's stored presets wholesale with the map from the client; a later
        // `/enchanting item` reads this map.
        ServerPlayNetworking.registerGlobalReceiver(SyncEnchantPresetPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            EnchantPresetManager.updatePlayerPresets(player.method_5667(), payload.presets());
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher);
        });
    }

    private void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Builds a single `enchanting` literal with two sub-literals and no arguments; each branch
        // runs its handler directly.
        dispatcher.register(class_2170.method_9247("enchanting")
            .then(class_2170.method_9247("item")
                .executes(this::executeEnchantItem))
            .then(class_2170.method_9247("settings")
                .executes(this::executeOpenSettings)));
    }

    /**
     * Returns 1 after sending the presets, or 0 when the command source is not a player entity,
     * for example a console source.
     */
    private int executeOpenSettings(CommandContext<class_2168> context) {
        if (context.getSource().method_9228() instanceof class_3222 player) {
            Map<String, Map<class_2960, Integer>> presets = EnchantPresetManager.getPlayerPresets(player.method_5667());
            ServerPlayNetworking.send(player, new OpenEnchantGuiPayload(presets));
            return 1;
        }
        return 0;
    }

    /**
     * Checks run in order: non-empty main hand, a known category, then a non-empty preset. Each
     * failure sends a translated message and returns 0.
     */
    private int executeEnchantItem(CommandContext<class_2168> context) {
        if (context.getSource().method_9228() instanceof class_3222 player) {
            class_1799 mainHandStack = player.method_5998(class_1268.field_5808);
            if (mainHandStack.method_7960()) {
                player.method_64398(class_2561.method_43471("command.enchant_item.invalid").method_27692(class_124.field_1076));
                return 0;
            }

            // A null category means this item kind has no preset group, so it is rejected with the
            // same message as an empty hand.
            EnchantCategory category = EnchantCategory.fromItemStack(mainHandStack);
            if (category == null) {
                player.method_64398(class_2561.method_43471("command.enchant_item.invalid").method_27692(class_124.field_1076));
                return 0;
            }

            Map<String, Map<class_2960, Integer>> playerPresets = EnchantPresetManager.getPlayerPresets(player.method_5667());
            // Presets are looked up by the category's string id, so a key saved under any other
            // string is never found here.
            Map<class_2960, Integer> selectedEnchants = playerPresets.get(category.getId());

            // A missing entry and an empty map both count as having no preset.
            if (selectedEnchants == null || selectedEnchants.isEmpty()) {
                player.method_64398(class_2561.method_43471("command.enchant_item.empty").method_27692(class_124.field_1076));
                return 0;
            }

            // Build a fresh enchantment set from the preset, replacing any existing enchantments
            class_2378<class_1887> enchantmentRegistry = player.method_51469().method_30349().method_30530(class_7924.field_41265);
            
            class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
            for (Map.Entry<class_2960, Integer> entry : selectedEnchants.entrySet()) {
                class_2960 enchantId = entry.getKey();
                int level = entry.getValue();

                // Ids not found in the registry are skipped without a message. For example, a
                // preset with two ids, one of them unknown, applies just one enchantment.
                Optional<class_6880.class_6883<class_1887>> enchantmentEntry = 
                    enchantmentRegistry.method_10223(enchantId);

                if (enchantmentEntry.isPresent()) {
                    // The stored level is passed through as-is; this method does no range check.
                    builder.method_57547(enchantmentEntry.get(), level);
                }
            }

            // Setting the component on the stack replaces its whole previous enchantment value
            // rather than merging with it.
            mainHandStack.method_57379(class_9334.field_49633, builder.method_57549());
            player.method_64398(class_2561.method_43471("command.enchant_item.success").method_27692(class_124.field_1076));
            return 1;
        }
        return 0;
    }
}
