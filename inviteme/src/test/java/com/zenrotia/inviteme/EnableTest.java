/*
 * Starts with no config.yml and checks what enabling writes and schedules, what /inviteme says
 * when the plugin setting is not towny or factions, the players and usage replies, and how
 * listToString joins names.
 */
package com.zenrotia.inviteme;

import static org.bukkit.ChatColor.YELLOW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A fresh folder with no config.yml; no test here changes the list.
 */
public class EnableTest extends ConsoleRun {

	@BeforeClass
	public static void fresh() throws IOException {
		writeConfig(null);
	}

	@Test
	public void enableWritesDefaultsAndSchedulesAnnouncerAndDisableClearsInstance() throws IOException {
		// The written file holds the bundled defaults, including the placeholder ExamplePlayer in
		// the list.
		assertEquals("plugin: towny or factions\nannounce-delay-minutes: 5\nlist: [ExamplePlayer]\n", config());
		// The default five minutes is 6000 ticks; the announcer fires at tick 6000 and again 6000
		// ticks later.
		assertEquals("", run("tick 5999"));
		assertFalse(run("tick 1").isEmpty());
		assertEquals("", run("tick 5999"));
		assertFalse(run("tick 1").isEmpty());
		assertNotNull(Main.inst());
		// Stopping the server disables the plug-in, which clears the instance that Main.inst()
		// returns.
		server.stop();
		assertNull(Main.inst());
	}

	@Test
	public void defaultOrOtherPluginAsksForChangeAndAddsNobody() {
		String ask = "Please change your plugin to towny or factions in the config.yml";
		assertTrue(run("join alice", "alice /inviteme").contains(ask));
		Main.inst().getConfig().set("plugin", "none");
		assertTrue(run("alice /inviteme").contains(ask));
		assertEquals(Arrays.asList("ExamplePlayer"), list());
	}

	@Test
	public void playersShowsTheList() {
		assertEquals("to alice: " + YELLOW + "Invite these players:\nto alice: " + YELLOW + "ExamplePlayer\n",
				run("join alice", "alice /inviteme players"));
	}

	@Test
	public void moreThanTwoWordsShowsUsage() {
		// Three words make onCommand return false, so the server sends the usage text from
		// plugin.yml.
		assertEquals("to alice: /inviteme [players | remove <player>]\n", run("join alice", "alice /inviteme a b c"));
	}

	@Test
	public void listToStringJoinsNames() {
		assertEquals("", Main.listToString(new ArrayList<String>()));
		assertEquals("A", Main.listToString(Arrays.asList("A")));
		assertEquals("A, B, C", Main.listToString(Arrays.asList("A", "B", "C")));
	}
}
