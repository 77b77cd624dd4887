/*
 * Client entry point that loads the config once and hooks incoming chat and game messages so that
 * their text is rebuilt in the configured color. Chat messages are cancelled and a recolored copy
 * is posted directly. Game messages are rewritten in place unless they are overlays or system
 * coloring is off. The static config is shared with the settings screen through getConfig and
 * saveConfig, so both work on the same object.
 */
package com.dralevan.chatcolor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

public final class ChatColorMod implements ClientModInitializer {
    public static final String MOD_ID = "chatcolormod";

    /**
     * Null until onInitializeClient runs; recolor dereferences it without a check, so it must not
     * be called earlier.
     */
    private static ChatColorConfig config;

    @Override
    public void onInitializeClient() {
        config = ChatColorConfig.load();

        // Cancels the vanilla chat message and adds a recolored copy to the chat HUD instead
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            if (!config.enabled()) {
                return true;
            }
            class_310 client = class_310.method_1551();
            // When this field is null the message passes through uncolored instead of being
            // cancelled and lost.
            if (client.field_1705 == null) {
                return true;
            }
            client.field_1705.method_1743().method_1812(recolor(message));
            // Returning false cancels the original, so the message is not shown twice.
            return false;
        });

        ClientReceiveMessageEvents.MODIFY_GAME.register((message, overlay) -> {
            // Overlay messages are never recolored.
            if (!config.enabled() || !config.colorSystemMessages() || overlay) {
                return message;
            }
            return recolor(message);
        });
    }

    public static ChatColorConfig getConfig() {
        return config;
    }

    public static void saveConfig() {
        if (config != null) {
            config.save();
        }
    }

    public static class_2561 recolor(class_2561 original) {
        if (!config.enabled()) {
            return original;
        }
        // The configured RGB, for example GOLD's 0xFFAA00, becomes one color value that is shared
        // by every node of the rebuilt tree.
        return recolorNode(original, class_5251.method_27717(config.color().rgb()));
    }

    // Rebuilds the text tree, applying the color to every node
    private static class_5250 recolorNode(class_2561 original, class_5251 color) {
        // Each node is built anew from the original, the color is applied to its style, and each
        // sibling is recolored recursively and appended, so the recursion depth follows how deeply
        // the text is nested.
        class_5250 recolored = class_5250.method_43477(original.method_10851());
        recolored.method_10862(original.method_10866().method_27703(color));
        for (class_2561 sibling : original.method_10855()) {
            recolored.method_10852(recolorNode(sibling, color));
        }
        return recolored;
    }
}
