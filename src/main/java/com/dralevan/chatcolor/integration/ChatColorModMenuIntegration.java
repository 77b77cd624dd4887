/*
 * Registers the settings screen with Mod Menu; the factory is the screen's constructor, which
 * receives the screen to return to on close.
 */
package com.dralevan.chatcolor.integration;

import com.dralevan.chatcolor.ui.ChatColorConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ChatColorModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ChatColorConfigScreen::new;
    }
}
