package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's GLFW key codes. */
public final class InputConstants {
	public static final int KEY_C = 67;
}
