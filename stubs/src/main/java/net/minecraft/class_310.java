// Stand-in for the game's client, which no registry here serves: it prints the chat and the open
// screen to the console.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    // The game has no HUD until a world is joined; the console client is always in one.
    public Hud field_1705 = new Hud();
    private class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.open(this, 320, 240);
        }
    }

    public class_437 screen() {
        return screen;
    }

    // Each node of the text tree is printed with its own color.
    static String nodes(class_2561 text) {
        class_5251 color = text.method_10866().color();
        StringBuilder nodes = new StringBuilder("\"" + text.method_10851().string() + "\" " + (color == null ? "uncolored" : color));
        for (class_2561 sibling : text.method_10855()) {
            nodes.append(" + ").append(nodes(sibling));
        }
        return nodes.toString();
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
