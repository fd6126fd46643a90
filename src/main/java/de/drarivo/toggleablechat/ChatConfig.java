/*
 * Stores one setting, whether chat is hidden, in a properties file under the key hidden. load
 * reads the file if it exists. setChatHidden writes the new value to disk before it updates the
 * field, so isChatHidden does not report a value whose save threw. Each save writes a temporary
 * file in the same directory and then moves it over the target.
 */
package de.drarivo.toggleablechat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.Properties;

/** Persists whether the client chat should be hidden between game sessions. */
public final class ChatConfig {
	private final Path file;
	private boolean chatHidden;

	public ChatConfig(Path file) {
		// Made absolute so that a bare relative name such as x.properties still has a parent
		// directory for save to create and write into.
		this.file = Objects.requireNonNull(file, "file").toAbsolutePath();
	}

	/** Loads settings, treating a missing file as the default visible-chat state. */
	public static ChatConfig load(Path file) throws IOException {
		ChatConfig config = new ChatConfig(file);
		Properties properties = new Properties();
		try (InputStream input = Files.newInputStream(config.file)) {
			properties.load(input);
		} catch (NoSuchFileException ignored) {
			return config;
		} catch (IllegalArgumentException malformedProperties) {
			throw new IOException("Invalid Toggleable Chat configuration: " + config.file, malformedProperties);
		}
		// Only the exact lowercase value true hides chat; TRUE, yes or a missing key all leave it
		// visible.
		config.chatHidden = "true".equals(properties.getProperty("hidden"));
		return config;
	}

	public boolean isChatHidden() {
		return chatHidden;
	}

	/** Saves before committing the in-memory state so callers can safely retry after an I/O failure. */
	public void setChatHidden(boolean value) throws IOException {
		save(value);
		chatHidden = value;
	}

	private void save(boolean value) throws IOException {
		Path directory = file.getParent();
		Files.createDirectories(directory);
		Path temporaryFile = Files.createTempFile(directory, ".toggleable-chat-", ".tmp");
		IOException saveFailure = null;
		try {
			Properties properties = new Properties();
			properties.setProperty("hidden", Boolean.toString(value));
			try (OutputStream output = Files.newOutputStream(temporaryFile)) {
				properties.store(output, "Toggleable Chat settings");
			}
			// Replacing the target in one atomic move means a reader sees either the old file or
			// the complete new one, not a partly written file.
			Files.move(temporaryFile, file, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException exception) {
			saveFailure = exception;
			throw exception;
		} finally {
			try {
				// After a successful move the temporary file no longer exists, so this only
				// removes what a failed write left behind.
				Files.deleteIfExists(temporaryFile);
			} catch (IOException cleanupFailure) {
				// A cleanup error is thrown by itself only when the save succeeded; otherwise it
				// is attached as a suppressed exception to the save error.
				if (saveFailure == null) {
					throw cleanupFailure;
				}
				saveFailure.addSuppressed(cleanupFailure);
			}
		}
	}
}
