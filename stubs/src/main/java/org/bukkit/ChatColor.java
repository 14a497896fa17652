/* Stand-in for the server API that the plug-in calls, not the game server. */
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colors exist here.
	 */
	GOLD('6'), AQUA('b'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
