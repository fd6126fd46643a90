package net.fabricmc.loader.api;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/** Stand-in for Fabric Loader: the config folder, and each fabric.mod.json's entrypoints. */
public final class FabricLoader {
	private record ModJson(Map<String, List<String>> entrypoints) {
	}

	public static FabricLoader getInstance() {
		// Each call builds a new loader here, whereas Fabric Loader returns its one shared
		// instance.
		return new FabricLoader();
	}

	public Path getConfigDir() {
		return Path.of(System.getProperty("fabric.gameDir", "."), "config");
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (URL file : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				ModJson mod = new Gson().fromJson(Files.readString(Path.of(file.toURI())), ModJson.class);
				for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
					entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return entrypoints;
	}
}
