package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.Identifier;

/** Stand-in for Fabric API's HUD registry: replacements that the host applies. */
public final class HudElementRegistry {
	public static final Map<Identifier, Function<HudElement, HudElement>> REPLACEMENTS = new HashMap<>();

	public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
		REPLACEMENTS.put(id, replacer);
	}
}
