package net.minecraft.network.chat;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

/** Stand-in for Minecraft's text: a literal, or a key in an assets/<namespace>/lang/en_us.json. */
public record Component(String text, Object[] args) {
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	static {
		try {
			for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
				for (Path namespace : Files.list(Path.of(assets.toURI())).toList()) {
					Path file = namespace.resolve("lang/en_us.json");
					if (Files.exists(file)) {
						LANGUAGE.putAll(new Gson().fromJson(Files.readString(file), Map.class));
					}
				}
			}
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static Component literal(String text) {
		return new Component(text, null);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	public String getString() {
		// Uses String.format, which accepts any format specifier, whereas Minecraft's translations
		// accept only %s and numbered %n$s.
		return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args);
	}

	@Override
	public String toString() {
		return getString();
	}
}
