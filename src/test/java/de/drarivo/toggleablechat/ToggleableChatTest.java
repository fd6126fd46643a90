/*
 * Each play call starts the stub client in its own JVM, feeds it command lines and returns the
 * texts it draws. Static state therefore starts empty every time, while the temporary game
 * directory, and any config saved in it, lasts for the whole test.
 */
package de.drarivo.toggleablechat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToggleableChatTest {
	@TempDir
	Path gameDir;

	// Runs the stand-in client in this game directory; returns what it prints.
	private String play(String input, String... size) throws IOException {
		// Reuses this JVM's executable and classpath; the property points the stub loader's config
		// folder into the temporary directory.
		ProcessBuilder client = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp",
			System.getProperty("java.class.path"), "-Dfabric.gameDir=" + gameDir, "net.minecraft.client.Minecraft");
		client.command().addAll(List.of(size));
		client.redirectInput(Files.writeString(gameDir.resolve("input"), input).toFile());
		return new String(client.start().getInputStream().readAllBytes());
	}

	@Test
	void missingConfigIsVisibleAndMalformedIsRefused() throws IOException {
		// The file holds a backslash-u escape with a single digit, which load must refuse with
		// IOException; a missing file instead gives visible chat.
		Path file = Files.writeString(gameDir.resolve("malformed"), "hidden=\\u1");
		assertFalse(ChatConfig.load(gameDir.resolve("missing")).isChatHidden());
		assertThrows(IOException.class, () -> ChatConfig.load(file));
	}

	@Test
	void keyOpensSettingsWhoseToggleSaves() throws IOException {
		// These are two processes, so the second can show Hide chat: ON only because the first
		// saved the toggle to disk.
		String shown = play("key C\nshow\nclick 0\nshow\n") + play("key C\nshow\n");
		assertTrue(shown.matches("(?s).*Hide chat: OFF.*Key: C.*(Hide chat: ON.*){2}"));
	}

	@Test
	void modMenuOpensSettingsOverOpenScreen() throws IOException {
		String shown = play("key C\nmodmenu\nkey C\nclick 1\nshow\nclick 1\nshow\n");
		assertEquals(1, shown.lines().filter(line -> line.endsWith(" Toggleable Chat")).count());
	}

	@Test
	void failedSaveAndShortWindow() throws IOException {
		// An empty file named config stands where the config folder belongs, so saving fails and
		// the toggle must stay OFF.
		Files.writeString(gameDir.resolve("config"), "");
		assertTrue(play("key C\nclick 0\nshow\n").matches("(?s).*Hide chat: OFF.*FF7777 Could not save.*"));
		// The lookahead scans the whole output, so at 80 pixels high neither text may appear
		// anywhere.
		assertTrue(play("key C\nshow\n", "320", "80").matches("(?s)(?!.*(Hides the chat|Key Binds)).*Key: C.*"));
	}

	@Test
	void hiddenChatIsNotDrawn() throws IOException {
		// Only the first show may print, for example 2 191 FFFFFFFF hello at height 240 (240 - 40
		// - 9); after the two clicks nothing is drawn.
		assertTrue(play("chat hello\nshow\nkey C\nclick 0\nclick 1\nshow\n").matches("\\S+ \\S+ \\S+ hello\\s*"));
		assertEquals("", play("chat hello\nshow\n"));
	}
}
