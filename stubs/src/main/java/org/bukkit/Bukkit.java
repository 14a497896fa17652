/* Stand-in for the server API that the plug-in calls, not the game server. */
package org.bukkit;

public final class Bukkit {

	/* The running server, set when it starts */
	static Server server;

	/**
	 * Returns nothing here, while Bukkit returns the recipient count.
	 */
	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
