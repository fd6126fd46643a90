package de.drarivo.toggleablechat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Mod Menu integration that opens the settings screen. */
public final class ToggleableChatModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Mod Menu passes its current screen as parent, so Done returns there.
		return ChatSettingsScreen::new;
	}
}
