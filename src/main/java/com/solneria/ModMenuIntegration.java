/*
 * Hands ModMenu a factory, a method reference to PresenceConfigScreen.create, which ModMenu calls
 * with its parent screen when the config button is pressed; it is loaded on the client only.
 */
package com.solneria;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * ModMenu's config button opens the Cloth Config screen.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return PresenceConfigScreen::create;
    }
}
