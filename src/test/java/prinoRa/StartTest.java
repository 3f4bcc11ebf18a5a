/*
 * Checks the plugin's start and stop. Each test runs a fresh server, started on an emptied plugins
 * folder or on a given config.yml.
 */
package prinoRa;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: start and stop. */
class StartTest {

	@Test
	void firstStartWritesTheDefaultsAndRegistersEverythingAndStopSavesTheConfig() throws Exception {
		// The default config holds twelve drinks.
		assertTrue(StandIn.start(null, true).contains("[prinoRa] 12 drinks founded."));
		File config = new File("plugins/prinoRa/config.yml");
		String saved = Files.readString(config.toPath());
		assertTrue(saved.contains("maxSanity: '100'") && saved.contains("command: give {player} diamond 1"), saved);
		assertTrue(new File("plugins/bStats/config.yml").exists());
		// drunklevel and bartender are accepted like drunk and bar.
		String out = StandIn.run("join Steve", "op Steve", "Steve: /drunklevel", "bartender info");
		assertTrue(out.contains("[Steve] §f[§6theBartender§f] Your §fSanity level is: §c§l100§f"), out);
		assertTrue(out.contains("[CONSOLE] §f§l» §6Author"), out);
		assertTrue(StandIn.run("Steve: /bar gui", "click Steve 49").contains("click on slot 49 cancelled"));

		// Deleting the file first shows that stop writes it anew.
		config.delete();
		assertTrue(StandIn.capture(StandIn.server::stop).contains("plugin has been disabled"));
		assertTrue(config.exists());
	}

	@Test
	void laterStartReadsTheSavedFile() throws Exception {
		// A config with enablePlugin false is read from the file, so no new file is created.
		String out = StandIn.start("enablePlugin: false\n", true);
		assertTrue(out.contains("plugin has not enabled"), out);
		assertFalse(out.contains("creating new file"), out);
	}

	@Test
	void withoutAnEconomyThePluginDisablesItself() throws Exception {
		// With the economy provider removed, the plugin disables itself during start.
		assertTrue(StandIn.start(null, false).contains("plugin has been disabled"));
		assertFalse(StandIn.plugin.isEnabled());
	}
}
