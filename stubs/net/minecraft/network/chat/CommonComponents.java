package net.minecraft.network.chat;

/** Stand-in for Minecraft's common texts. */
public final class CommonComponents {
	/**
	 * Literal, not translated.
	 */
	public static final Component GUI_DONE = Component.literal("Done");
}
