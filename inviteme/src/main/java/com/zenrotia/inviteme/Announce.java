package com.zenrotia.inviteme;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Announce implements Runnable {

	public static Main plugin;

	private String prefix = ChatColor.GOLD + "[" + ChatColor.AQUA + "InviteMe" + ChatColor.GOLD + "] " + ChatColor.YELLOW;

	public Announce(Main instance) {
		plugin = instance;
	}

	@Override
	public void run() {

		Random rand = new Random();

		// nextInt(6) returns 0 to 5, so r is always between 5 and 10.
		int r = rand.nextInt(6) + 5;

		if (r <= 3) {
			Bukkit.broadcastMessage(ChatColor.YELLOW + prefix + "Remember to check what players need a home! /inviteme players");
		}
		else if (r >= 4) {
			// A count of one or less gets the generic reminder; the starter list already holds one
			// placeholder name, which the count leaves out.
			if (Configuration.getList().size() <= 1) {
				Bukkit.broadcastMessage(ChatColor.YELLOW + prefix + "Remember to check what players need a home! /inviteme players");
			}
			else {
				Bukkit.broadcastMessage(ChatColor.YELLOW + prefix + (Configuration.getList().size() - 1) + " players are homeless! Add them now! /inviteme players");
			}
		}
		else {
			Bukkit.broadcastMessage(ChatColor.YELLOW + prefix + "SOMETHING IS WRONG!");
		}
	}
}
