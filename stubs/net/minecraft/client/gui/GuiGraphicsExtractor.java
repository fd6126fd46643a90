package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for Minecraft's renderer: keeps each text drawn. */
public final class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();

	public void centeredText(Font font, Component text, int x, int y, int color) {
		FormattedCharSequence line = new FormattedCharSequence(text.getString());
		text(font, line, x - font.width(line) / 2, y, color, true);
	}

	public void text(Font font, FormattedCharSequence line, int x, int y, int color, boolean shadow) {
		// Records x, y, colour and text as one line instead of drawing anything; the shadow flag
		// is ignored.
		drawn.add(String.format("%d %d %08X %s", x, y, color, line.text()));
	}
}
