/* Stand-in for the server API that the plug-in calls, not the game server. */
package org.bukkit.command;

/**
 * Empty here, unlike Bukkit's abstract Command, which has a name.
 */
public class Command {
}
