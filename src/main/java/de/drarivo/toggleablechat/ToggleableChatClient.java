/*
 * Sets up the client side. It loads the chat setting at startup, registers a key, C by default,
 * that opens the settings screen, and replaces the vanilla chat HUD element with a wrapper that
 * draws chat only while the setting is off. The loaded configuration and the key mapping live in
 * static fields that the settings screen reads through the static accessors.
 */
package de.drarivo.toggleablechat;

import java.io.IOException;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ToggleableChatClient implements ClientModInitializer {
	public static final String MOD_ID = "toggleablechat";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	private static ChatConfig config;
	private static KeyMapping settingsKey;

	@Override
	public void onInitializeClient() {
		var configFile = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".properties");
		try {
			config = ChatConfig.load(configFile);
		} catch (IOException e) {
			LOGGER.warn("Could not load Toggleable Chat settings; using visible chat by default", e);
			// The fallback keeps the same path, so the next toggle overwrites the unreadable file.
			config = new ChatConfig(configFile);
		}

		KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));
		settingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
			"key.toggleablechat.open_settings",
			InputConstants.KEY_C,
			category
		));

		// Open the settings screen only when no other screen is showing.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop drains every queued press in one tick; presses made while another screen is
			// open are consumed without opening anything.
			while (settingsKey.consumeClick()) {
				if (client.gui.screen() == null) {
					client.gui.setScreen(new ChatSettingsScreen(null));
				}
			}
		});

		// Draw the vanilla chat only while it is not hidden.
		HudElementRegistry.replaceElement(VanillaHudElements.CHAT, chat -> (graphics, deltaTracker) -> {
			// Checked on every render, so a change made in the settings screen shows up without
			// registering anything again.
			if (!isChatHidden()) {
				chat.extractRenderState(graphics, deltaTracker);
			}
		});

		LOGGER.info("Toggleable Chat ready (chat hidden: {})", config.isChatHidden());
	}

	public static ChatConfig config() {
		return config;
	}

	public static KeyMapping settingsKey() {
		return settingsKey;
	}

	public static boolean isChatHidden() {
		// Reports visible chat while config has not been set.
		return config != null && config.isChatHidden();
	}
}
