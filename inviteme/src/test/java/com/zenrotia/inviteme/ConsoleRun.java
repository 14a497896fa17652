package com.zenrotia.inviteme;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the plug-in on the stand-in server for each test, as the console does, in the test
 * JVM's working folder.
 */
public abstract class ConsoleRun {

	/**
	 * A relative path resolved against the working folder, so it is the same file Configuration
	 * opens.
	 */
	static final File CONFIG = new File("plugins/InviteMe/config.yml");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	/**
	 * Sets the config.yml that the class's first start finds; null for none.
	 */
	static void writeConfig(String text) throws IOException {
		// Deleting first means that null leaves no file at all.
		CONFIG.delete();
		if (text != null) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), text.getBytes(StandardCharsets.UTF_8));
		}
	}

	static String config() throws IOException {
		return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
	}

	static List<String> list() {
		return YamlConfiguration.loadConfiguration(CONFIG).getStringList("list");
	}

	@Before
	public void start() throws Exception {
		// Every test builds a new server, which loads and enables the plug-in again.
		server = new Server(new PrintStream(out, true));
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Feeds console lines and returns what the console printed for them.
	 */
	String run(String... lines) {
		// Output from start-up and from earlier calls is dropped, so only the output of these
		// lines is returned.
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString();
	}
}
