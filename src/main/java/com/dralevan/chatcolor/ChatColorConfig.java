/*
 * Keeps the mod's three settings, an on/off switch, whether system messages are colored and the
 * chosen color id, and stores them as pretty-printed JSON in the loader's config directory. load
 * writes a default file when none exists; otherwise it reads the file with Gson and normalizes the
 * stored color id. save writes the current object back. The color is held as a string id, and
 * color() maps it to an option through ChatColorOption.fromId.
 */
package com.dralevan.chatcolor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ChatColorConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class initializes; load and save both use this single path.
     */
    private static final Path FILE_PATH = FabricLoader.getInstance().getConfigDir().resolve("chat-color-mod.json");

    private boolean enabled = true;
    private boolean colorSystemMessages = true;
    /**
     * Any string, including an unknown one or null, resolves through ChatColorOption.fromId, which
     * falls back to WHITE.
     */
    private String colorId = ChatColorOption.WHITE.id();

    public static ChatColorConfig load() {
        // On first run the defaults are written at once; a write failure here escapes from save as
        // a RuntimeException rather than being caught.
        if (!Files.exists(FILE_PATH)) {
            ChatColorConfig config = new ChatColorConfig();
            config.save();
            return config;
        }

        try (Reader reader = Files.newBufferedReader(FILE_PATH)) {
            ChatColorConfig config = GSON.fromJson(reader, ChatColorConfig.class);
            // Gson returns null for an empty file, so defaults replace it; keys missing from the
            // JSON keep their field initializer values.
            if (config == null) {
                config = new ChatColorConfig();
            }
            // Normalizes unknown or differently cased ids to a valid option id
            config.colorId = config.color().id();
            return config;
        } catch (IOException | JsonParseException exception) {
            return new ChatColorConfig();
        }
    }

    public void save() {
        try {
            // The parent directory is created first, because opening the writer fails if it is
            // missing.
            Files.createDirectories(FILE_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException exception) {
            // Rethrown unchecked, so callers such as load's first-run path and
            // ChatColorMod.saveConfig receive the failure.
            throw new RuntimeException("Failed to save chat color config", exception);
        }
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean colorSystemMessages() {
        return colorSystemMessages;
    }

    public void setColorSystemMessages(boolean colorSystemMessages) {
        this.colorSystemMessages = colorSystemMessages;
    }

    /**
     * Resolved on every call, for example a stored "GOLD" gives GOLD and null gives WHITE, because
     * matching ignores case and unknown values fall back.
     */
    public ChatColorOption color() {
        return ChatColorOption.fromId(colorId);
    }

    public void setColor(ChatColorOption color) {
        this.colorId = color.id();
    }

    /**
     * Restores the field initializer values but does not write them; a caller must call save to
     * persist them.
     */
    public void reset() {
        this.enabled = true;
        this.colorSystemMessages = true;
        this.colorId = ChatColorOption.WHITE.id();
    }
}
