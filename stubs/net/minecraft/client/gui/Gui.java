package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for Minecraft's in-game GUI: the chat, then the open screen. */
public final class Gui {
	public final List<String> chat = new ArrayList<>();
	private final Minecraft minecraft;
	private Screen screen;

	public Gui(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public Screen screen() {
		return screen;
	}

	/**
	 * The open screen is kept here, whereas Minecraft keeps it in the client's own screen field,
	 * set through the client's setScreen.
	 */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(minecraft);
		}
	}

	public void extractRenderState(GuiGraphicsExtractor graphics) {
		HudElementRegistry.REPLACEMENTS.getOrDefault(VanillaHudElements.CHAT, element -> element).apply((chatGraphics, deltaTracker) -> {
			for (int i = 0; i < chat.size(); i++) {
				chatGraphics.text(minecraft.font, new FormattedCharSequence(chat.get(i)), 2, minecraft.height - 40 - (chat.size() - i) * 9, 0xFFFFFFFF, true);
			}
		}).extractRenderState(graphics, null);
		if (screen != null) {
			screen.extractRenderState(graphics, 0, 0, 0);
		}
	}
}
