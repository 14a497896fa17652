package com.zenrotia.inviteme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * plugins/InviteMe is a plain file, so neither the folder nor config.yml can be made.
 */
public class UnwritableFolderTest extends ConsoleRun {

	static final File FOLDER = CONFIG.getParentFile();

	@BeforeClass
	public static void folderIsAFile() throws IOException {
		writeConfig("");
		CONFIG.delete();
		FOLDER.delete();
		FOLDER.createNewFile();
	}

	@AfterClass
	public static void removeFile() {
		FOLDER.delete();
	}

	@Test
	public void announcerKeepsTheDefaultDelay() {
		assertEquals("", run("tick 5999"));
		assertFalse(run("tick 1").isEmpty());
	}
}
