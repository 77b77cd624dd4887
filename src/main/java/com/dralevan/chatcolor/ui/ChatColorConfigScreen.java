/*
 * Settings screen with three state buttons for the switch, system-message coloring and color, plus
 * reset and done, all acting on the shared config from ChatColorMod. A click on any of the first
 * four changes the config, saves it to disk and relabels the three state buttons, so their labels
 * follow the current state. Rendering draws the title, a description line and a preview line
 * tinted with the selected color. Closing returns to the parent screen given to the constructor.
 */
package com.dralevan.chatcolor.ui;

import com.dralevan.chatcolor.ChatColorConfig;
import com.dralevan.chatcolor.ChatColorMod;
import com.dralevan.chatcolor.ChatColorOption;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5251;

public final class ChatColorConfigScreen extends class_437 {
    /**
     * Shown again by method_25419 when this screen closes.
     */
    private final class_437 parent;
    /**
     * Kept as fields because refreshButtonLabels relabels these three after every change.
     */
    private class_4185 enabledButton;
    private class_4185 systemMessagesButton;
    private class_4185 colorButton;

    public ChatColorConfigScreen(class_437 parent) {
        super(class_2561.method_43471("chatcolormod.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Captured once per init; every handler changes this same shared instance, so
        // ChatColorMod.getConfig must already be non-null.
        ChatColorConfig config = ChatColorMod.getConfig();
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;

        // Starts with an empty label; refreshButtonLabels supplies the text at the end of init.
        this.enabledButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            config.setEnabled(!config.enabled());
            saveAndRefresh();
        }).method_46434(centerX - 100, startY, 200, 20).method_46431());

        this.systemMessagesButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            config.setColorSystemMessages(!config.colorSystemMessages());
            saveAndRefresh();
        }).method_46434(centerX - 100, startY + 24, 200, 20).method_46431());

        this.colorButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            // Steps through the palette, wrapping from RED back to WHITE.
            config.setColor(config.color().next());
            saveAndRefresh();
        }).method_46434(centerX - 100, startY + 48, 200, 20).method_46431());

        // Rows sit 24 pixels apart; this pair drops to startY + 86 and splits the 200-pixel row
        // into two 98-pixel halves with a 4-pixel gap at centerX.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("controls.reset"), button -> {
            // reset does not save, so saveAndRefresh is what persists the defaults.
            config.reset();
            saveAndRefresh();
        }).method_46434(centerX - 100, startY + 86, 98, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(centerX + 2, startY + 86, 98, 20).method_46431());

        // Must run after all three buttons are assigned, because it dereferences each of those
        // fields.
        refreshButtonLabels();
    }

    private void saveAndRefresh() {
        // Saves before relabeling; if ChatColorConfig.save throws, the exception leaves the click
        // handler and the labels keep their old text.
        ChatColorMod.saveConfig();
        refreshButtonLabels();
    }

    private void refreshButtonLabels() {
        ChatColorConfig config = ChatColorMod.getConfig();
        this.enabledButton.method_25355(class_2561.method_43469("chatcolormod.config.enabled", booleanText(config.enabled())));
        this.systemMessagesButton.method_25355(class_2561.method_43469("chatcolormod.config.system_messages", booleanText(config.colorSystemMessages())));
        this.colorButton.method_25355(class_2561.method_43469("chatcolormod.config.color", config.color().displayName()));
    }

    private class_2561 booleanText(boolean value) {
        return value ? class_2561.method_43471("options.on") : class_2561.method_43471("options.off");
    }

    @Override
    public void method_25419() {
        // With no client reference, closing does nothing.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Centered at half the screen width, with the title at y 20 and the description at y 42 in
        // gray 0xA0A0A0.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43471("chatcolormod.config.description"), this.field_22789 / 2, 42, 0xA0A0A0);

        // Read from the config on every frame, so the preview follows each click at once.
        ChatColorOption color = ChatColorMod.getConfig().color();
        class_2561 preview = class_2561.method_43471("chatcolormod.config.preview")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(color.rgb())));
        // The preview's style and the draw color both use the selected RGB.
        context.method_27534(this.field_22793, preview, this.field_22789 / 2, 64, color.rgb());
    }
}
