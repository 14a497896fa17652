package com.zenrotia.inviteme;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Static access to plugins/InviteMe/config.yml, loaded once when the class is first used and saved
 * after each change.
 */
public class Configuration {

	/* Config Directory */
	static File configFile = new File("plugins/InviteMe/config.yml");
	static File folder = new File("plugins/InviteMe");

	/* Configuration Load */
	static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

	/**
	 * Creates the folder and file if absent and fills in defaults only for keys that are not set
	 * yet, so existing values are kept.
	 */
	public static void createConfig() throws IOException {

		// This default is set first, so the delay holds even if the folder or file can't be made; it
		// reaches the file at the next save.
		if (config.getString("announce-delay-minutes") == null) {
			config.set("announce-delay-minutes", 5);
		}

		/* Check to see if folder/file exists, if not created */
		if (!folder.exists()) {
			folder.mkdirs();
		}
		if (!configFile.exists()) {
			configFile.createNewFile();
		}

		// Each entry is written as "key;value" and split on the semicolon, so "plugin;towny" sets
		// plugin to towny.
		String plugin [] = {
				"plugin;towny"
		};

		for (String opt : plugin) {

			String spl[] = opt.split("\\;");

			String key = spl[0];
			String val = spl[1];

			if (config.getString(key) == null) {
				config.set(key, val);
				config.save(configFile);
			}
		}
	}
	
	/**
	 * Seeds the list with a placeholder name only when no list exists, so the file always has a
	 * list to append to.
	 */
	public static void startList() throws IOException {
		if (config.getString("list") == null) {
			List<String> list = new ArrayList<String>();
			list.add("ExamplePlayer");
			config.set("list", list);
			config.save(configFile);
		}
	}
	
	public static void addPlayer(Player player) throws IOException {
		if (config.getStringList("list") == null) {
			startList();
		}
		// Each add writes the whole list back and saves it, so the file stays in step with memory.
		List<String> list = config.getStringList("list");		
		list.add(player.getName());
		config.set("list", list);
		config.save(configFile);
	}
	
	public static void remPlayer(Player player) throws IOException {
		if (config.getStringList("list") == null) {
			startList();
		}
		// Removal happens only when the name is present; an absent name leaves the file untouched.
		if (config.getStringList("list").contains(player.getName())) {
			List<String> list = config.getStringList("list");	
			list.remove(player.getName());
			config.set("list", list);
			config.save(configFile);
		}
	}
	
	public static boolean hasPlayer(Player player) {
		if (config.getStringList("list") == null) {
			try {
				startList();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		if (config.getStringList("list").contains(player.getName())) {
			return true;
		}
		return false;
	}
	
	public static List<String> getList() {
		if (config.getStringList("list") == null) {
			try {
				startList();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config.getStringList("list");
	}
	
	/**
	 * Minutes are converted to server ticks at 20 per second. For example, 5 minutes is 300
	 * seconds, which is 6000 ticks.
	 */
	public static long getDelay() {
		int minutes = config.getInt("announce-delay-minutes");
		int seconds = minutes * 60;
		int ticks = seconds * 20;
		return ticks;
	}
}
