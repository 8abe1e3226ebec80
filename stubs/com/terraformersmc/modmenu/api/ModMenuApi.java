// Replacement of the ModMenu API (not served here): ModMenuApi, the modmenu entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** A mod without a config screen gives none. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
