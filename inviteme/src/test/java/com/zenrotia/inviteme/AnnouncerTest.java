/*
 * Checks the timed announcement under towny: after 6000 ticks it first prints the general
 * reminder, and once one player has advertised with /inviteme it prints the homeless count.
 */
package com.zenrotia.inviteme;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

public class AnnouncerTest extends ConsoleRun {

	@BeforeClass
	public static void towny() throws IOException {
		writeConfig("plugin: towny\n");
	}

	@Test
	public void announcerRemindsWithOneNameAndCountsMore() {
		assertTrue(run("tick 6000").contains("Remember to check what players need a home! /inviteme players"));
		run("join gus", "gus /inviteme");
		assertTrue(run("tick 6000").contains("1 players are homeless! Add them now! /inviteme players"));
	}
}
