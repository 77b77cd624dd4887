// Stand-in for the game's mutable text.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class class_5250 implements class_2561 {
    private static Map<String, String> translations;

    private final Content content;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(Content content) {
        this.content = content;
    }

    public static class_5250 method_43477(Content content) {
        return new class_5250(content);
    }

    // The texts are read on first use from assets/<id>/lang/en_us.json of every mod. A key with no
    // text shows as the key.
    static String translate(String key, Object... args) {
        if (translations == null) {
            translations = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().mods()) {
                String path = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
                for (JsonObject texts : FabricLoader.getInstance().resources(path)) {
                    texts.entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        }
        String text = translations.get(key);
        if (text == null) {
            return key;
        }
        return String.format(text, args);
    }

    @Override
    public Content method_10851() {
        return content;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    // A text given as an argument shows its string.
    @Override
    public String toString() {
        return getString();
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    // A style holds only a color, so the given style fills in only where this text has no color.
    public class_5250 method_27696(class_2583 style) {
        if (this.style.color() == null) {
            this.style = style;
        }
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }
}
