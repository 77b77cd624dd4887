/*
 * Fixed palette of selectable chat colors, each pairing a lowercase id stored in the config with a
 * 24-bit RGB value. fromId maps stored ids back to constants, next steps through them in
 * declaration order for the settings button, and displayName builds a label tinted in its own
 * color.
 */
package com.dralevan.chatcolor;

import java.util.Arrays;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

public enum ChatColorOption {
    WHITE("white", 0xFFFFFF),
    GOLD("gold", 0xFFAA00),
    YELLOW("yellow", 0xFFFF55),
    GREEN("green", 0x55FF55),
    AQUA("aqua", 0x55FFFF),
    BLUE("blue", 0x5555FF),
    LIGHT_PURPLE("light_purple", 0xFF55FF),
    RED("red", 0xFF5555);

    private final String id;
    private final int rgb;

    ChatColorOption(String id, int rgb) {
        this.id = id;
        this.rgb = rgb;
    }

    /**
     * Linear search ignoring case: "Aqua" gives AQUA, while null or an unknown id gives WHITE.
     */
    public static ChatColorOption fromId(String id) {
        return Arrays.stream(values())
                .filter(option -> option.id.equalsIgnoreCase(id))
                .findFirst()
                .orElse(WHITE);
    }

    public String id() {
        return id;
    }

    public int rgb() {
        return rgb;
    }

    public ChatColorOption next() {
        ChatColorOption[] options = values();
        // Wraps around, so RED, the last of eight, advances to WHITE.
        return options[(ordinal() + 1) % options.length];
    }

    public class_2561 displayName() {
        return class_2561.method_43471("chatcolormod.color." + id)
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)));
    }
}
