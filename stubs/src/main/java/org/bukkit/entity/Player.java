/* Stand-in for the server API that the plug-in calls, not the game server. */
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private boolean op;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return server.hasPermission(this, permission);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Prints it on the console, unlike Bukkit, which sends it to the player.
	 */
	@Override
	public void sendMessage(String message) {
		server.print("to " + name + ": " + message);
	}
}
