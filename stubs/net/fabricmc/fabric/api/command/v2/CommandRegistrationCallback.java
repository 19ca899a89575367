// Stand-in for Fabric API's command registration event, fired by the host when the server starts.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_5455;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>();

    /**
     * environment is a String here, not Fabric's enum.
     */
    void register(CommandDispatcher<class_2168> dispatcher, class_5455 registryAccess, String environment);
}
