/*
 * Drives the client mod through the loader's "client" and "modmenu" entrypoints and the two
 * message events, and checks results on the singleton client's chat HUD and in the JSON file. The
 * mod is started once for the whole class, and every test resets the shared config and gives the
 * client a new HUD first, so tests can run in any order. Saved state is compared as Gson trees, so
 * key order in the file does not matter.
 */
package com.dralevan.chatcolor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ChatColorModTest {
    /**
     * Relative to the working directory, which is the directory the stub loader's getConfigDir
     * also resolves against.
     */
    private static final Path FILE = Path.of("config/chat-color-mod.json");
    private static final JsonObject DEFAULTS = json("{\"enabled\":true,\"colorSystemMessages\":true,\"colorId\":\"white\"}");
    /**
     * Read in the start hook before any test's reset can rewrite the file, so it shows only what
     * startup wrote.
     */
    private static JsonObject savedAtStart;
    private final class_310 client = class_310.method_1551();

    // onInitializeClient registers its listeners each time it runs, so the mod starts once here.
    @BeforeAll
    static void start() throws IOException {
        // Without an old file, startup has nothing to load and must fall back to and write the
        // defaults.
        Files.deleteIfExists(FILE);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        savedAtStart = saved();
    }

    @BeforeEach
    void resetConfigAndHud() {
        ChatColorMod.getConfig().reset();
        // A fresh HUD keeps the chat list empty, so index 0 is always this test's message; it also
        // brings back the HUD that the pass-through test sets to null.
        client.field_1705 = new class_310.Hud();
    }

    @Test
    void startWritesTheDefaults() {
        assertInstanceOf(ChatColorMod.class, FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0));
        assertEquals(DEFAULTS, savedAtStart);
    }

    @Test
    void chatIsReplacedByARecoloredCopy() {
        ChatColorMod.getConfig().setColor(ChatColorOption.AQUA);
        // The text nests as "<Steve> " holding "hello" holding "!", so the recursive color check
        // covers three levels; false means the original is cancelled and a copy is expected in the
        // HUD instead.
        assertFalse(allowChat(text("<Steve> ").method_10852(text("hello").method_10852(text("!")))));
        class_2561 shown = client.field_1705.method_1743().messages().get(0);
        assertEquals("<Steve> hello!", shown.getString());
        assertColored(0x55FFFF, shown);
    }

    @Test
    void chatPassesUnchangedWhenOffOrWithoutHud() {
        ChatColorMod.getConfig().setEnabled(false);
        assertTrue(allowChat(text("hello")));
        ChatColorMod.getConfig().setEnabled(true);
        // With no HUD there is nowhere to put a copy, so the original must be let through.
        client.field_1705 = null;
        assertTrue(allowChat(text("hello")));
    }

    @Test
    void systemMessagesAreRecoloredButNotOverlays() {
        class_5250 message = text("Server restarting");
        // 0xFFFFFF is the default white; an overlay, or system coloring turned off, must return
        // the very same object.
        assertColored(0xFFFFFF, modifyGame(message, false));
        assertSame(message, modifyGame(message, true));
        ChatColorMod.getConfig().setColorSystemMessages(false);
        assertSame(message, modifyGame(message, false));
    }

    @Test
    void settingsScreenFromModMenuSavesEachClick() throws IOException {
        class_437 parent = new class_437(text("parent")) { };
        client.method_1507(parent);
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        // The screen open at this point is the parent, so closing must go back to it.
        client.method_1507(modMenu.getModConfigScreenFactory().create(client.screen()));
        List<class_4185> buttons = client.screen().buttons();
        // The on and off parts show as raw keys because the stub translation returns a key it has
        // no text for; the color label is one step from the default white.
        String[] labels = {"Enabled: options.off", "Color system messages: options.off", "Color: Gold"};
        for (int i = 0; i < labels.length; i++) {
            buttons.get(i).press();
            assertEquals(labels[i], buttons.get(i).message().getString());
            // Each click must already have saved, so the file matches the live config serialized
            // the same way.
            assertEquals(new Gson().toJsonTree(ChatColorMod.getConfig()), saved());
        }
        // Button 3 must write the defaults and relabel the first button; button 4 must close to
        // the parent.
        buttons.get(3).press();
        assertEquals(DEFAULTS, saved());
        assertEquals("Enabled: options.on", buttons.get(0).message().getString());
        buttons.get(4).press();
        assertSame(parent, client.screen());
    }

    // The file is saved after loading, so a color id that loading did not normalize shows there.
    @Test
    void loadingReadsTheFileAndFallsBackToDefaults() throws IOException {
        // The upper case id is expected lower cased and the missing flag filled with its default;
        // an unknown id, a null id, an empty file and cut-off JSON all give the defaults.
        String[][] cases = {{"{\"enabled\":false,\"colorId\":\"RED\"}", "{\"enabled\":false,\"colorSystemMessages\":true,\"colorId\":\"red\"}"},
                {"{\"colorId\":\"pink\"}", null}, {"{\"colorId\":null}", null}, {"", null}, {"{\"enabled\":", null}};
        for (String[] loaded : cases) {
            Files.writeString(FILE, loaded[0]);
            ChatColorConfig.load().save();
            assertEquals(loaded[1] == null ? DEFAULTS : json(loaded[1]), saved());
        }
    }

    // Parsing ids, in any case, unknown or null, is checked through loading above.
    @Test
    void colorOptionsCycleInDeclarationOrder() {
        assertEquals(ChatColorOption.WHITE, ChatColorOption.RED.next());
    }

    /**
     * The text starts with the empty style, so any color found later came from the mod.
     */
    private static class_5250 text(String string) {
        return class_5250.method_43477(() -> string);
    }

    private static boolean allowChat(class_2561 message) {
        // Signature, parameters and timestamp are null; only the text and the sender name are
        // given.
        return ClientReceiveMessageEvents.ALLOW_CHAT.invoker().allow(message, null, "Steve", null, null);
    }

    private static class_2561 modifyGame(class_2561 message, boolean overlay) {
        return ClientReceiveMessageEvents.MODIFY_GAME.invoker().modify(message, overlay);
    }

    private static JsonObject json(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static JsonObject saved() throws IOException {
        return json(Files.readString(FILE));
    }

    // Every node of the text tree must carry the color.
    private static void assertColored(int rgb, class_2561 text) {
        // Colors are records, so equality is by rgb value; an uncolored node has null here and
        // fails.
        assertEquals(class_5251.method_27717(rgb), text.method_10866().color());
        text.method_10855().forEach(sibling -> assertColored(rgb, sibling));
    }
}
