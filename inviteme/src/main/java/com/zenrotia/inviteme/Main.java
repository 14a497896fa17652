/*
 * Runs a Bukkit plugin that, once enabled, prepares its own config file and stored player list,
 * then broadcasts Announce reminders on a repeating timer. The inviteme command lets a player
 * advertise once, with a town or faction message picked by the "plugin" setting, and be added to
 * the stored list. "players" shows that list, and "remove <name>" drops an online player from it.
 * Configuration holds the shared list state and saves it to disk.
 */
package com.zenrotia.inviteme;

import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	private String towny = ChatColor.GOLD + "[" + ChatColor.AQUA + "NeedTown" + ChatColor.GOLD + "] " + ChatColor.YELLOW;
	private String factions = ChatColor.GOLD + "[" + ChatColor.AQUA + "NeedFaction" + ChatColor.GOLD + "] " + ChatColor.YELLOW;

	private static Main instance;

	@Override
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		saveConfig();

		/* Configuration creation/load */
		try {
			Configuration.createConfig();
			// Runs after createConfig and seeds the list with one placeholder name only when the
			// "list" key is absent, so existing entries survive a restart.
			Configuration.startList();
		} catch (IOException e) {
			e.printStackTrace();
		}

		instance = this;
		// The tick value serves as both the first delay and the period; the default 5 minutes
		// gives 5 * 60 * 20 = 6000 ticks. It is read after createConfig so that default is already
		// set.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Announce(this), Configuration.getDelay(), Configuration.getDelay());
	}

	@Override
	public void onDisable() {
		instance = null;
	}
	
	public static Main inst() {
		return instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (commandLabel.equalsIgnoreCase("inviteme")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (args.length == 0) {

					if (player.hasPermission("inviteme.invite")) {

						// The setting is compared without regard to case, so "Towny" also selects
						// the town message.
						if (this.getConfig().getString("plugin").equalsIgnoreCase("towny")) {
							// Checking the stored list first means a player can advertise only
							// once until removed.
							if (!Configuration.hasPlayer(player)) {
				        		Bukkit.broadcastMessage(this.towny + player.getName() + " needs a town! Be sure to invite him.");
				        		try {
									Configuration.addPlayer(player);
								} catch (IOException e) {
									e.printStackTrace();
								}
				        		return true;
							}
							else {
								player.sendMessage(ChatColor.YELLOW + "You have already advertised!");
								return true;
							}
						}
						else if (this.getConfig().getString("plugin").equalsIgnoreCase("factions")) {
							if (!Configuration.hasPlayer(player)) {
				        		Bukkit.broadcastMessage(this.factions + player.getName() + " needs a faction! Be sure to invite him.");
				        		try {
									Configuration.addPlayer(player);
								} catch (IOException e) {
									e.printStackTrace();
								}
				        		return true;
							}
							else {
								player.sendMessage(ChatColor.YELLOW + "You have already advertised!");
								return true;
							}
						}
						else if (this.getConfig().getString("plugin").equalsIgnoreCase("towny or factions")) {
							Bukkit.broadcastMessage(this.towny + "Please change your plugin to towny or factions in the config.yml");
							return true;
						}
						else {
							Bukkit.broadcastMessage(this.towny + "Please change your plugin to towny or factions in the config.yml");
							return true;
						}
					}
				}
				else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("players")) {
						player.sendMessage(ChatColor.YELLOW + "Invite these players:");
						player.sendMessage(ChatColor.YELLOW + this.listToString(Configuration.getList()));
						return true;
					}
				}
				else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("remove")) {
						if (player.hasPermission("inviteme.remove") || player.isOp()) {
							// The name is looked up among online players only, so an offline name
							// gets the warning instead of removal.
							Player targetPlayer = player.getServer().getPlayer(args[1]);
							if (targetPlayer == null || !targetPlayer.isOnline()) {
								player.sendMessage(ChatColor.YELLOW + "Player has to be online!");
								return true;
							}
							else {
								try {
									Configuration.remPlayer(targetPlayer);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
				else {
					return false;
				}
			}
		}
		// Other labels, non-player senders and unmatched subcommands all end here; only three or
		// more arguments return false, letting Bukkit show the usage text.
		return true;
	}
	
	/**
	 * Joins names with ", ", so [A, B, C] becomes "A, B, C"; a null or empty list gives an empty
	 * string, and the placeholder name is included.
	 */
	public static String listToString(List<String> list) {
		StringBuilder sb = new StringBuilder();
		if (list != null && list.size() > 1) {
			sb.append(list.get(0));
			for (int i = 1; i < list.size(); i ++) {
				sb.append(", " + list.get(i));
			}
		}
		else if (list != null && list.size() == 1) {
			sb.append(list.get(0));
		}
		return sb.toString();
	}
}
