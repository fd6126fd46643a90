package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for Minecraft's font: 6 pixels a character, one line a text. */
public final class Font {
	public final int lineHeight = 9;

	public int width(FormattedCharSequence line) {
		return line.text().length() * 6;
	}

	public List<FormattedCharSequence> split(Component text, int width) {
		// Never wraps, unlike Minecraft.
		return List.of(new FormattedCharSequence(text.getString()));
	}
}
