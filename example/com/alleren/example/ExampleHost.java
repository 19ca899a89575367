/*
 * Drives the mod from standard input as a game host would. The constructor runs the main and then
 * the client entrypoints from /fabric.mod.json, loads the en_us translations, registers one
 * class_1887 per enchantment id of each EnchantCategory, builds the class_3218 and lets each
 * command callback fill the dispatcher. main joins one player and hands each line to run. run
 * handles slash commands and the hold, click, scroll and screenshot actions, then prints the
 * player's queued chat and any change of the open screen. join must come before run, which reads
 * player.
 */
package com.alleren.example;

import com.alleren.data.EnchantCategory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * The host's part, as the game and Fabric Loader would do it: loads the mod's entrypoints from fabric.mod.json,
 * its language file, starts a server world, joins one player and runs their actions, one a line.
 */
public class ExampleHost {
    public static final UUID PLAYER_UUID = UUID.fromString("4b3f1c2a-8d6e-4f70-9a1b-2c3d4e5f6a7b");

    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 world;
    /**
     * This is the object class_310.method_1551 also gives mod code, so a screen the mod opens
     * shows up in field_1755 here.
     */
    private final class_310 client = class_310.method_1551();
    public class_3222 player;
    private int mouseX;
    private int mouseY;

    public ExampleHost() throws ReflectiveOperationException, IOException {
        // The entrypoints object and its main and client arrays must all be present; Gson returns
        // null for a missing one, and the loops then throw NullPointerException.
        JsonObject entrypoints = readResource("/fabric.mod.json").getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        for (Map.Entry<String, JsonElement> entry : readResource("/assets/enchant_item/lang/en_us.json").entrySet()) {
            class_2561.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString());
        }

        class_2378<class_1887> enchantments = new class_2378<>();
        for (EnchantCategory category : EnchantCategory.values()) {
            for (class_2960 id : category.getAvailableEnchantments().keySet()) {
                // The key takes the form enchantment.<namespace>.<path>. For example, namespace
                // minecraft and path sharpness give enchantment.minecraft.sharpness, which
                // getString resolves through the translations loaded above, or shows as is.
                enchantments.register(id, new class_1887(class_2561.method_43471("enchantment." + id.namespace() + "." + id.path())));
            }
        }
        class_5455 registries = new class_5455(Map.of(class_7924.field_41265, enchantments));
        world = new class_3218(registries);
        // This is read only after the initializers ran, so callbacks they registered in
        // onInitialize are included.
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
            callback.register(dispatcher, registries, "integrated");
        }
    }

    /** Joins a player to the server world, connected to this process's client. */
    public void join(UUID uuid) {
        player = new class_3222(uuid, world);
        // Makes this player the one that server-side handlers get in their context for each packet
        // the client sends.
        ServerPlayNetworking.connect(player);
    }

    /** Runs one action and prints what the player sees. */
    public void run(String line) throws IOException {
        // A blank line splits to one empty word, which matches no action and prints nothing,
        // though chat and screen changes are still reported.
        String[] words = line.trim().split("\\s+");
        class_437 screenBefore = client.field_1755;
        // The slash is tested on the untrimmed line, so a leading space makes a command an unknown
        // action. A failed command prints its message, and the held item is printed either way.
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new class_2168(player));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            printHeldItem();
        } else if (words[0].equals("hold")) {
            // Replaces the whole stack, dropping any enchantments; an id missing from class_1802's
            // table still yields an item, one in no tag.
            player.setMainHand(new class_1799(class_1802.byId(class_2960.method_60654(words[1]))));
            printHeldItem();
        } else if (words[0].equals("click") || words[0].equals("scroll")) {
            // The coordinates are stored before the screen check, so a later screenshot uses them
            // even if no screen was open. scroll also needs a fourth word, as in scroll 200 120
            // -1.
            mouseX = Integer.parseInt(words[1]);
            mouseY = Integer.parseInt(words[2]);
            if (client.field_1755 == null) {
                System.out.println("No screen is open.");
            } else if (words[0].equals("click")) {
                client.field_1755.method_25402(new class_11909(mouseX, mouseY, 0), false);
            } else {
                client.field_1755.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[3]));
            }
        } else if (words[0].equals("screenshot")) {
            screenshot(new File(words[1]));
        } else if (!words[0].isEmpty()) {
            System.out.println("Unknown action: " + line);
        }
        for (class_2561 message : player.chat) {
            System.out.println("[chat] " + message.getString());
        }
        // Cleared after printing, so each message appears once, under the action that caused it.
        player.chat.clear();
        if (client.field_1755 != screenBefore) {
            System.out.println(client.field_1755 == null ? "Screen closed." : "Screen opened: " + client.field_1755.field_22785.getString());
        }
    }

    private void printHeldItem() {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        StringBuilder text = new StringBuilder("Holding ").append(stack.getItem());
        // This is null when nothing was enchanted; otherwise each entry adds its id and level,
        // such as ", <id> 3", in the map's order.
        class_9304 enchantments = stack.get(class_9334.field_49633);
        if (enchantments != null) {
            enchantments.enchantments().forEach((entry, level) -> text.append(", ").append(entry.id()).append(' ').append(level));
        }
        System.out.println(text);
    }

    private void screenshot(File file) throws IOException {
        if (client.field_1755 == null) {
            System.out.println("No screen is open.");
            return;
        }
        // The image is twice the 427 x 240 GUI size, 854 x 480 pixels, with scale 2 so GUI
        // coordinates land in place.
        BufferedImage image = new BufferedImage(class_310.WIDTH * 2, class_310.HEIGHT * 2, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.scale(2, 2);
        client.field_1755.method_25394(new class_332(graphics), mouseX, mouseY, 0);
        graphics.dispose();
        ImageIO.write(image, "png", file);
        System.out.println("Saved " + file);
    }

    private static JsonObject readResource(String path) throws IOException {
        // A path absent from the classpath makes getResourceAsStream return null, and
        // InputStreamReader then throws NullPointerException.
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        host.join(PLAYER_UUID);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.println("> " + line);
            host.run(line);
        }
    }
}
