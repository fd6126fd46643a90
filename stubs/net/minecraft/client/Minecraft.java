package net.minecraft.client;

import java.util.Scanner;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Stand-in for the Minecraft client, and the program that starts the mod. */
public final class Minecraft {
	public final Font font = new Font();
	public final Gui gui = new Gui(this);
	public final int width;
	public final int height;

	public Minecraft(int width, int height) {
		this.width = width;
		this.height = height;
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static void main(String[] args) {
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		Minecraft client = args.length == 2 ? new Minecraft(Integer.parseInt(args[0]), Integer.parseInt(args[1])) : new Minecraft(320, 240);
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ", 2);
			switch (words[0]) {
				case "key" -> {
					KeyMapping.click(words[1].charAt(0));
					// Listeners run once per key line, whereas Minecraft fires end-tick events on
					// every client tick.
					ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
				}
				case "chat" -> client.gui.chat.add(words[1]);
				case "click" -> client.gui.screen().buttons.get(Integer.parseInt(words[1])).onPress();
				case "modmenu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
					.forEach(api -> client.gui.setScreen(api.getModConfigScreenFactory().create(client.gui.screen())));
				case "show" -> {
					GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
					client.gui.extractRenderState(graphics);
					graphics.drawn.forEach(System.out::println);
				}
			}
		}
	}
}
