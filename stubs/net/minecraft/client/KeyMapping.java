package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft's key binding: counts its key's presses once registered. */
public class KeyMapping {
	public static final List<KeyMapping> REGISTERED = new ArrayList<>();
	private final int key;
	private int clickCount;

	public KeyMapping(String name, int key, Category category) {
		this.key = key;
	}

	public static void click(int key) {
		REGISTERED.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++);
	}

	public boolean consumeClick() {
		return clickCount > 0 && clickCount-- > 0;
	}

	public Component getTranslatedKeyMessage() {
		// Casts the key code to a character, whereas Minecraft gives the key's localized name.
		return Component.literal(String.valueOf((char) key));
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
