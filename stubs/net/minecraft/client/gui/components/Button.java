package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's button, here its own builder. */
public final class Button {
	private final OnPress onPress;
	private Component message;
	private int x;
	private int y;

	private Button(Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static Button builder(Component message, OnPress onPress) {
		return new Button(message, onPress);
	}

	public Button bounds(int x, int y, int width, int height) {
		// Stores only the label's centre, taking text as 8 pixels high, whereas Minecraft's button
		// keeps its full box.
		this.x = x + width / 2;
		this.y = y + (height - 8) / 2;
		return this;
	}

	// This host shows no tooltips.
	public Button tooltip(Tooltip tooltip) {
		return this;
	}

	public Button build() {
		return this;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public void onPress() {
		onPress.onPress(this);
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, Font font) {
		graphics.centeredText(font, message, x, y, 0xFFFFFFFF);
	}

	public interface OnPress {
		void onPress(Button button);
	}
}
