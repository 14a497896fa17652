/*
 * Drives the /inviteme command through console lines: advertising broadcasts a town or faction
 * notice and adds the name to the saved list, a repeat is refused, and operators can remove online
 * players. The config file carries over between tests, so later assertions read it back with
 * list().
 */
package com.zenrotia.inviteme;

import static org.bukkit.ChatColor.YELLOW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts from a config.yml that sets towny and a one minute delay; each test uses its own names.
 */
public class CommandsTest extends ConsoleRun {

	@BeforeClass
	public static void existingConfig() throws IOException {
		writeConfig("plugin: towny\nannounce-delay-minutes: 1\n");
	}

	@Test
	public void valuesInTheFileAreKeptOnEnable() throws IOException {
		assertTrue(config().startsWith("plugin: towny\nannounce-delay-minutes: 1\nlist: ["));
		// A one minute delay is 1200 ticks, so tick 1199 prints nothing and the 1200th tick fires
		// the announcer.
		assertEquals("", run("tick 1199"));
		assertFalse(run("tick 1").isEmpty());
	}

	@Test
	public void inviteBroadcastsAndAddsThePlayer() {
		assertTrue(run("join alice", "alice /inviteme").contains("alice needs a town! Be sure to invite him."));
		assertTrue(list().contains("alice"));
	}

	@Test
	public void factionsWording() {
		Main.inst().getConfig().set("plugin", "factions");
		assertTrue(run("join fay", "fay /inviteme").contains("fay needs a faction! Be sure to invite him."));
		assertTrue(list().contains("fay"));
	}

	@Test
	public void alreadyAdvertisedIsOnlyToldSo() {
		run("join dan", "dan /inviteme");
		// The whole output is the one yellow line to dan, so a repeat broadcasts nothing.
		assertEquals("to dan: " + YELLOW + "You have already advertised!\n", run("dan /inviteme"));
	}

	@Test
	public void operatorRemovesAnOnlinePlayer() {
		run("join carl", "carl /inviteme");
		assertTrue(list().contains("carl"));
		run("op olga", "olga /inviteme remove carl");
		assertFalse(list().contains("carl"));
	}

	@Test
	public void removeNeedsTargetOnlineAndOperator() {
		assertEquals("to olga: " + YELLOW + "Player has to be online!\n", run("op olga", "olga /inviteme remove zed"));
		run("join ned", "ned /inviteme", "join pia");
		// pia has no op, so the remove prints nothing at all and ned stays on the list.
		assertEquals("", run("pia /inviteme remove ned"));
		assertTrue(list().contains("ned"));
	}
}
