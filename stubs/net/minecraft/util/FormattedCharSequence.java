package net.minecraft.util;

/** Stand-in for Minecraft's formatted text: one line. */
public record FormattedCharSequence(String text) {
}
