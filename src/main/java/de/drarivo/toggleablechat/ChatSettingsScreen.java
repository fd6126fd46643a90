/*
 * Shows a settings screen with a button that flips and saves the chat-hidden setting, a Done
 * button, and centred text blocks for the description, the current settings key, a controls hint
 * and a save error. init wraps each text to the screen width and shortens or drops blocks until
 * the content fits the height. It then stacks everything from a vertically centred top, places the
 * buttons and stores each text block's y position for extractRenderState to draw at. The toggle
 * button reads and writes the configuration held by ToggleableChatClient.
 */
package de.drarivo.toggleablechat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Self-contained settings screen shown by Mod Menu and the settings key binding. */
public final class ChatSettingsScreen extends Screen {
	private static final Logger LOGGER = LoggerFactory.getLogger("Toggleable Chat");
	private static final int TEXT_COLOR = 0xFFDDDDDD;
	private static final int ERROR_COLOR = 0xFFFF7777;

	private final Screen parent;
	private List<FormattedCharSequence> descriptionLines = List.of();
	private List<FormattedCharSequence> keyLines = List.of();
	private List<FormattedCharSequence> controlsLines = List.of();
	private List<FormattedCharSequence> errorLines = List.of();
	private int titleY;
	private int descriptionY;
	private int keyY;
	private int controlsY;
	private int errorY;
	private boolean saveFailed;

	public ChatSettingsScreen(Screen parent) {
		super(Component.translatable("toggleablechat.settings.title"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		// Both widths leave 16 pixels on each side but are clamped between 40 and a fixed maximum,
		// so a very narrow window still wraps at 40 pixels instead of a zero or negative width.
		int textWidth = Math.max(40, Math.min(380, width - 32));
		int buttonWidth = Math.max(40, Math.min(260, width - 32));
		// Matches the step drawLines advances by, so the measured heights equal the drawn ones.
		int lineSpacing = font.lineHeight + 2;
		descriptionLines = new ArrayList<>();
		descriptionLines.addAll(font.split(Component.translatable("toggleablechat.settings.description"), textWidth));
		descriptionLines.addAll(font.split(Component.translatable("toggleablechat.settings.history"), textWidth));
		keyLines = font.split(keyMessage(), textWidth);
		controlsLines = font.split(Component.translatable("toggleablechat.settings.controls_hint"), textWidth);
		errorLines = font.split(Component.translatable("toggleablechat.settings.save_failed"), textWidth);

		// The error lines are measured even though they only show after a failed save, so the
		// layout does not shift when the error appears.
		int contentHeight = contentHeight(lineSpacing);
		// Three fallbacks against ever stricter margins: a short description without the controls
		// hint, then no description, then a short error text. With a 9-pixel font, three
		// description lines, one key line, two hint lines and one error line give
		// 21+41+30+15+28+19+20 = 174, so a 180-pixel screen takes the first fallback because 174 >
		// 156.
		if (contentHeight > height - 24) {
			descriptionLines = font.split(Component.translatable("toggleablechat.settings.description_short"), textWidth);
			controlsLines = List.of();
			contentHeight = contentHeight(lineSpacing);
		}
		if (contentHeight > height - 16) {
			descriptionLines = List.of();
			contentHeight = contentHeight(lineSpacing);
		}
		if (contentHeight > height - 8) {
			errorLines = font.split(Component.translatable("toggleablechat.settings.save_failed_short"), textWidth);
			contentHeight = contentHeight(lineSpacing);
		}

		// Centres the content vertically but keeps the title at least 4 pixels from the top;
		// content still taller than the screen runs past the bottom.
		titleY = Math.max(4, (height - contentHeight) / 2);
		descriptionY = titleY + font.lineHeight + 12;
		// The toggle button sits here, and the 30 added below covers its 20-pixel height plus a
		// gap; these offsets must stay in step with contentHeight.
		int toggleY = descriptionY + descriptionLines.size() * lineSpacing + (descriptionLines.isEmpty() ? 0 : 8);
		keyY = toggleY + 30;
		controlsY = keyY + keyLines.size() * lineSpacing + 4;
		errorY = controlsY + controlsLines.size() * lineSpacing + 6;
		int doneY = errorY + errorLines.size() * lineSpacing + 8;

		addRenderableWidget(Button.builder(toggleMessage(), button -> {
			try {
				// setChatHidden updates the setting only after a successful save, so on failure
				// the setting and the label set below keep their old value while the error text
				// appears.
				ToggleableChatClient.config().setChatHidden(!ToggleableChatClient.config().isChatHidden());
				saveFailed = false;
			} catch (IOException exception) {
				saveFailed = true;
				LOGGER.warn("Could not save the chat visibility setting", exception);
			}
			button.setMessage(toggleMessage());
		}).bounds((width - buttonWidth) / 2, toggleY, buttonWidth, 20)
			.tooltip(Tooltip.create(Component.translatable("toggleablechat.settings.description")))
			.build());
		addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
			.bounds((width - buttonWidth) / 2, doneY, buttonWidth, 20)
			.build());
	}

	/**
	 * Sums the same offsets init uses, from titleY down to the bottom of the 20-pixel Done button.
	 */
	private int contentHeight(int lineSpacing) {
		return font.lineHeight + 12
			+ descriptionLines.size() * lineSpacing + (descriptionLines.isEmpty() ? 0 : 8)
			+ 30 + keyLines.size() * lineSpacing + 4
			+ controlsLines.size() * lineSpacing + 6
			+ errorLines.size() * lineSpacing + 8
			+ 20;
	}

	private Component toggleMessage() {
		return Component.translatable(ToggleableChatClient.config().isChatHidden()
			? "toggleablechat.settings.hide_chat_on"
			: "toggleablechat.settings.hide_chat_off");
	}

	private Component keyMessage() {
		KeyMapping key = ToggleableChatClient.settingsKey();
		// Falls back to a generic text when no key mapping is stored.
		Component keyName = key == null ? Component.translatable("toggleablechat.settings.key_unknown")
			: key.getTranslatedKeyMessage();
		return Component.translatable("toggleablechat.settings.current_key", keyName);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		graphics.centeredText(font, title, width / 2, titleY, 0xFFFFFFFF);
		drawLines(graphics, descriptionLines, descriptionY, TEXT_COLOR);
		drawLines(graphics, keyLines, keyY, TEXT_COLOR);
		drawLines(graphics, controlsLines, controlsY, TEXT_COLOR);
		// saveFailed is not reset in init, so the error stays visible across re-layouts until a
		// toggle saves successfully.
		if (saveFailed) {
			drawLines(graphics, errorLines, errorY, ERROR_COLOR);
		}
	}

	private void drawLines(GuiGraphicsExtractor graphics, List<FormattedCharSequence> lines, int y, int color) {
		for (FormattedCharSequence line : lines) {
			// Each line is centred on its own width and drawn with a shadow; y advances by the
			// same spacing init measured with.
			graphics.text(font, line, (width - font.width(line)) / 2, y, color, true);
			y += font.lineHeight + 2;
		}
	}

	@Override
	public void onClose() {
		// When opened by the key binding the parent is null, so closing leaves no screen open.
		minecraft.gui.setScreen(parent);
	}
}
