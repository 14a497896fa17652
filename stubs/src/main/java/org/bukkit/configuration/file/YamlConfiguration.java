/* Stand-in for the server API that the plug-in calls, not the game server. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * A missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
			try {
				return loadConfiguration(reader);
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Bad YAML throws here, while Bukkit logs it and returns an empty configuration.
		Object map = new Yaml().load(reader);
		if (map instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
				config.set(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
		return config;
	}
}
