/* Stand-in for the server API that the plug-in calls, not the game server. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server's part, run as a console (see main): loads the plug-in that plugin.yml names, keeps
 * the online players and the clock, and prints each message it receives on one line.
 */
public class Server {

	private final PrintStream out;
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<?, ?> description;
	private final JavaPlugin plugin;

	/**
	 * Loads the plug-in as a server does, with its data folder plugins/NAME, and enables it.
	 */
	public Server(PrintStream out) throws Exception {
		this.out = out;
		Bukkit.server = this;
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	/**
	 * Reads console lines from standard input; at its end the plug-in is disabled.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.line(line);
		}
		server.stop();
	}

	/**
	 * One console line: "join NAME", "op NAME", "quit NAME", "tick N" or "NAME /LABEL WORDS...".
	 */
	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = players.get(words[0]);
		String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
		Object command = section(description.get("commands")).get(label.toLowerCase());
		if (player != null && command != null) {
			if (!plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length))) {
				player.sendMessage(String.valueOf(section(command).get("usage")));
			}
		} else if (words.length == 2 && words[0].equals("join")) {
			join(words[1]);
		} else if (words.length == 2 && words[0].equals("op")) {
			join(words[1]).setOp(true);
		} else if (words.length == 2 && words[0].equals("quit")) {
			players.remove(words[1]);
		} else if (words.length == 2 && words[0].equals("tick")) {
			scheduler.tick(Long.parseLong(words[1]));
		} else {
			print("Unknown line: " + line);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	private Player join(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(this, name));
		}
		return players.get(name);
	}

	/**
	 * Answers from the permission's default in plugin.yml: true for every player, op for operators.
	 */
	public boolean hasPermission(Player player, String permission) {
		String value = String.valueOf(section(section(description.get("permissions")).get(permission)).get("default"));
		return value.equals("true") || value.equals("op") && player.isOp();
	}

	private static Map<?, ?> section(Object value) {
		return value instanceof Map ? (Map<?, ?>) value : Collections.emptyMap();
	}

	/**
	 * Matches exact names only. Bukkit's getPlayer also matches by name prefix, ignoring case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Only printed to the console here. Bukkit also sends it to every online player.
	 */
	public void broadcastMessage(String message) {
		print(message);
	}

	public void print(String line) {
		out.println(line);
	}
}
