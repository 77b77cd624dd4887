// Stand-in for the game's client: it prints the chat and the open screen to the console.
package net.minecraft;

import static net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents.ALLOW_CHAT;
import static net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents.MODIFY_GAME;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    // The game has no HUD until a world is joined; the console client is always in one.
    public Hud field_1705 = new Hud();
    private class_437 screen;

    public static void main(String[] args) throws IOException {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_310 client = method_1551();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "chat" -> {
                    String[] chat = rest.split(" ", 2);
                    class_5250 message = literal("<" + chat[0] + "> ").method_10852(literal(chat.length > 1 ? chat[1] : ""));
                    if (ALLOW_CHAT.invoker().allow(message, null, chat[0], null, Instant.now())) {
                        client.field_1705.method_1743().method_1812(message);
                    }
                }
                case "game" -> client.field_1705.method_1743().method_1812(MODIFY_GAME.invoker().modify(literal(rest), false));
                case "overlay" -> System.out.println("[overlay] " + nodes(MODIFY_GAME.invoker().modify(literal(rest), true)));
                // This is what Mod Menu does on a mod's config button.
                case "config" -> {
                    for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                        client.method_1507(api.getModConfigScreenFactory().create(client.screen));
                    }
                }
                case "click" -> {
                    List<class_4185> buttons = client.screen == null ? List.of() : client.screen.buttons();
                    if (rest.matches("\\d{1,3}") && Integer.parseInt(rest) < buttons.size()) {
                        buttons.get(Integer.parseInt(rest)).press();
                    } else {
                        System.out.println("No button " + rest + " on screen.");
                    }
                }
                default -> System.out.println("Unknown command: " + line);
            }
            if (client.screen != null) {
                System.out.println("[screen]");
                client.screen.method_25394(new class_332(), 0, 0, 0);
            }
        }
    }

    private static class_5250 literal(String string) {
        return class_5250.method_43477(() -> string);
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * The old screen is dropped without the removed call the game makes on it before switching.
     */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        // Opening a screen again rebuilds its buttons, as the game does.
        if (screen != null) {
            screen.field_22787 = this;
            // Fixed size, where the game takes the scaled window size.
            screen.field_22789 = 320;
            screen.field_22790 = 240;
            screen.buttons().clear();
            screen.method_25426();
        }
    }

    public class_437 screen() {
        return screen;
    }

    static String nodes(class_2561 text) {
        class_5251 color = text.method_10866().color();
        return "\"" + text.method_10851().string() + "\" " + (color == null ? "uncolored" : color)
                + text.method_10855().stream().map(sibling -> " + " + nodes(sibling)).collect(Collectors.joining());
    }

    public static final class Hud {
        private final ChatHud chatHud = new ChatHud();

        public ChatHud method_1743() {
            return chatHud;
        }
    }

    public static final class ChatHud {
        private final List<class_2561> messages = new ArrayList<>();

        public void method_1812(class_2561 message) {
            messages.add(message);
            System.out.println("[chat] " + nodes(message));
        }

        public List<class_2561> messages() {
            return messages;
        }
    }
}
