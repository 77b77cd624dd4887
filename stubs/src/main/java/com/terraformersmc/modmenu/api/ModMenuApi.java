// Stand-in for Mod Menu's entrypoint, which no registry here serves.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
