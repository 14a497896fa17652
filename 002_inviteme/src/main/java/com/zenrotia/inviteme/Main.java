package com.zenrotia.inviteme;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Chat prefix for the "towny" setting; also reused for the misconfiguration notice, so that
	 * notice always shows the NeedTown tag.
	 */
	private String towny = ChatColor.GOLD + "[" + ChatColor.AQUA + "NeedTown"
			+ ChatColor.GOLD + "] " + ChatColor.YELLOW;
	private String factions = ChatColor.GOLD + "[" + ChatColor.AQUA
			+ "NeedFaction" + ChatColor.GOLD + "] " + ChatColor.YELLOW;

	public void onEnable() {
		// Copies missing "plugin" defaults from the bundled config into the loaded one before
		// saving, so the file on disk gains the key.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("inviteme") && sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("inviteme.invite") == true) {
				// Throws NullPointerException if "plugin" is absent from the config.
				if (getConfig().getString("plugin").equals("towny")) {
					Bukkit.broadcastMessage(towny + player.getName()
							+ " needs a town! Be sure to invite him.");
					return true;
				} else if (getConfig().getString("plugin").equals("factions")) {
					Bukkit.broadcastMessage(factions + player.getName()
							+ " needs a faction! Be sure to invite him.");
					return true;
				} else if (getConfig().getString("plugin")
						.equals("towny or factions")) {
					Bukkit.broadcastMessage(towny
							+ "Please change your plugin to towny or factions in the config.yml");
					return true;
				} else {
					Bukkit.broadcastMessage(towny
							+ "Please change your plugin to towny or factions in the config.yml");
					return true;
				}
			} else {
				return true;
			}
		}
		// Always true, so Bukkit never prints the command's usage text, even for non-players or
		// unmatched labels.
		return true;
	}
}
