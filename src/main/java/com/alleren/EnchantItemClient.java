/*
 * Client-side entry point: it registers a receiver for OpenEnchantGuiPayload that opens an
 * EnchantSettingsScreen, filled with the presets that the server sent.
 */
package com.alleren;

import com.alleren.client.gui.EnchantSettingsScreen;
import com.alleren.network.OpenEnchantGuiPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

public class EnchantItemClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenEnchantGuiPayload.TYPE, (payload, context) -> {
            // The screen is built inside execute, which hands it to the client instance as a
            // scheduled task rather than running it directly in the receiver callback.
            context.client().execute(() -> {
                class_310.method_1551().method_1507(new EnchantSettingsScreen(payload.currentPresets()));
            });
        });
    }
}
