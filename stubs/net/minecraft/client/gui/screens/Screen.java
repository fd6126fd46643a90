package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's screen. */
public abstract class Screen {
	public final List<Button> buttons = new ArrayList<>();
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	protected int width;
	protected int height;

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		// Takes the size straight from the client, whereas Minecraft passes the scaled GUI width
		// and height into init.
		this.width = minecraft.width;
		this.height = minecraft.height;
		buttons.clear();
		init();
	}

	protected void init() {
	}

	protected Button addRenderableWidget(Button button) {
		buttons.add(button);
		return button;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		buttons.forEach(button -> button.extractRenderState(graphics, font));
	}

	public void onClose() {
		minecraft.gui.setScreen(null);
	}
}
