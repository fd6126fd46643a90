package net.minecraft.client;

/** Stand-in for Minecraft's frame timing. */
public interface DeltaTracker {
}
