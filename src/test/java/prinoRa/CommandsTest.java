/*
 * Drives the plugin's commands through the server that StandIn starts and checks the printed lines
 * that players and the console receive. One server is started before all tests with the default
 * configuration and three players: Steve and Herobrine are opped and Alex is not. Every test
 * therefore shares their state, including sanity values and edits to config.yml. Each StandIn.run
 * call returns only what its own lines printed, so assertions match text from that call alone. A
 * message sent to a player is prefixed with his name in brackets, which is how the tests tell
 * receivers apart.
 */
package prinoRa;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 3 to 10: the commands, run by an op (Steve), a player without permissions (Alex) and the console. */
class CommandsTest {
	/**
	 * Colour codes use the section sign, and every plugin message that carries this prefix is
	 * matched with the codes included.
	 */
	static final String PREFIX = "§f[§6theBartender§f] ";
	static final String NO_PERMISSION = PREFIX + "§cYou don't have permission to do that!";
	/**
	 * It starts with "[Steve] " because Steve is the only sender in these tests who names an
	 * offline player.
	 */
	static final String NOT_ONLINE = "[Steve] " + PREFIX + "§cThis player aren't online.";

	@BeforeAll
	static void start() throws Exception {
		// A null config empties the plugins folder first, so the plugin writes its defaults; true
		// keeps the in-memory economy registered.
		StandIn.start(null, true);
		StandIn.run("join Steve", "op Steve", "join Alex", "join Herobrine", "op Herobrine");
	}

	@Test
	void barAloneOpensTheMenuForAPlayerAndShowsTheHelpToTheConsole() throws Exception {
		assertTrue(StandIn.run("Steve: /bartender").contains("[Steve] opens §0§lBar's Menu"));
		assertTrue(StandIn.run("bar").contains("[CONSOLE] §f§l» §6/Bar §7Help: §fShows you this menu"));
	}

	@Test
	void guiBuildsTheMenuForTheSenderOrANamedOnlinePlayer() throws Exception {
		String out = StandIn.run("Steve: /bar open");
		// The leading newline and indent tie the match to slot 0 alone, not 10 or 20. Slot 0 holds
		// a blank filler pane.
		assertTrue(out.contains("\n  0: GLASS:15 \"§f \"\n"), out);
		// Cold Water sits in slot 10, with its default price of 9.99 and a sanity cost of 0.
		assertTrue(out.contains("\n  10: POTION \"§3Cold Water\" lore=[§fEffect: §9Regeneration, §7Duration: §f1.0, §fSanity: §c-%0,  , §fPrice: §a$9.99] color=AQUA"), out);
		assertTrue(out.contains("\n  30: POTION \"§2Drink Of Luck\""), out);
		assertTrue(out.contains("\n  49: IRON_DOOR \"§c§lExit\"\n"), out);
		assertTrue(StandIn.run("bar gui Steve").contains("[Steve] opens §0§lBar's Menu"));
		out = StandIn.run("Alex: /bar gui Steve");
		// Alex's refusal must come without any menu opening.
		assertTrue(out.contains("[Alex] " + NO_PERMISSION) && !out.contains("opens"), out);
		// Even when an op names Alex, the refusal is printed to Alex.
		assertTrue(StandIn.run("Steve: /bar gui Alex").contains("[Alex] " + NO_PERMISSION));
		assertTrue(StandIn.run("Alex: /bar gui").contains("[Alex] " + NO_PERMISSION));
		// Ghost never joined, so the server finds no player by that name.
		assertTrue(StandIn.run("Steve: /bar gui Ghost").contains(NOT_ONLINE));
	}

	@Test
	void sanityCheckIsForPermittedPlayersOnly() throws Exception {
		assertTrue(StandIn.run("Steve: /drunk").contains("[Steve] " + PREFIX + "Your §fSanity level is: §c§l100§f §fSanity"));
		assertTrue(StandIn.run("Steve: /bar checkdrunk").contains("level is: §c§l100"));
		assertTrue(StandIn.run("Alex: /drunk").contains("[Alex] " + NO_PERMISSION));
		assertTrue(StandIn.run("Alex: /bar drunklevel").contains("[Alex] " + NO_PERMISSION));
		// Splitting on the phrase gives three parts only when it appears twice, once for each
		// console command.
		assertTrue(StandIn.run("drunk", "bar drunklevel").split("player only!").length == 3);
	}

	@Test
	void setSanityTakesValuesAboveWastedSanityUpToMaxSanity() throws Exception {
		// Herobrine is an op, so he may check his own level right after Steve sets it.
		String out = StandIn.run("Steve: /bar setsanity Herobrine 31", "Herobrine: /drunk");
		assertTrue(out.contains("[Steve] You set Herobrine §fSanity level to 31 §fSanity successfully!"), out);
		assertTrue(out.contains("level is: §c§l31"), out);
		String range = "[Steve] " + PREFIX + "§fSanity level must be number between 31-100§r";
		// 30 and 101 lie just outside the accepted 31 to 100, and both give the same range
		// message.
		assertTrue(StandIn.run("Steve: /bar setsanity Herobrine 30").contains(range));
		assertTrue(StandIn.run("Steve: /bar setsanity Herobrine 101").contains(range));
		// The rejected values leave the level at 31.
		assertTrue(StandIn.run("Herobrine: /drunk").contains("level is: §c§l31"));
		assertTrue(StandIn.run("Steve: /bar setsanity Herobrine").contains("Usage: §f/bar setsanity [player] [sanity]"));
		assertTrue(StandIn.run("Steve: /bar setsanity Ghost 50").contains(NOT_ONLINE));
		assertTrue(StandIn.run("Alex: /bar setsanity Herobrine 50").contains("[Alex] " + NO_PERMISSION));
	}

	@Test
	void resetSanityGoesBackToMaxSanity() throws Exception {
		// Setting 40 first makes the reset show a real change back to 100.
		String out = StandIn.run("Steve: /bar setsanity Herobrine 40", "Steve: /bar resetsanity Herobrine", "Herobrine: /drunk");
		assertTrue(out.contains("[Steve] " + PREFIX + "You reset §lHerobrine§f §fSanity successfully!"), out);
		assertTrue(out.contains("level is: §c§l100"), out);
		assertTrue(StandIn.run("Steve: /bar resetsanity").contains("Usage: §f/bar resetsanity [player]"));
		assertTrue(StandIn.run("Steve: /bar resetsanity Ghost").contains(NOT_ONLINE));
	}

	@Test
	void reloadReadsTheEditedFile() throws Exception {
		// Only the first price after the Soda entry changes, so the other drinks keep theirs.
		StandIn.editConfig("Soda", "price: '[0-9.]+'", "price: '1.25'");
		String out = StandIn.run("Steve: /bar reload", "Steve: /bar gui");
		assertTrue(out.contains("[Steve] " + PREFIX + "§ayou reloaded the config files successfully!"), out);
		// Soda is in slot 11 with a sanity cost of 1, and the new price 1.25 appears after the
		// reload.
		assertTrue(out.contains("\n  11: POTION \"§7Soda\" lore=[§fEffect: §9Regeneration, §7Duration: §f1.0, §fSanity: §c-%1,  , §fPrice: §a$1.25]"), out);
		StandIn.editConfig("Soda", "price: '[0-9.]+'", "price: '2.5'");
		out = StandIn.run("bar reload", "Steve: /bar gui");
		// From the console, the confirmation is a line of its own with no sender name before it.
		assertTrue(out.contains("\n§ayou reloaded the config files successfully!\n"), out);
		assertTrue(out.contains("§fPrice: §a$2.5]"), out);
		assertTrue(StandIn.run("Alex: /bar reload").contains("[Alex] " + NO_PERMISSION));
	}

	@Test
	void helpShowsTheAdminLinesToOpsAndAnUnknownSubcommandShowsTheHelp() throws Exception {
		String out = StandIn.run("Steve: /bar foo");
		assertTrue(out.contains("[Steve] §f§l» §6/Bar §7Reload: §fReloads plugin's configuration file"), out);
		assertTrue(out.contains("[Steve] §f§l» §6/Bar §7Info: §fShows you plugin's info"), out);
		// Alex gets no line at all from help.
		assertFalse(StandIn.run("Alex: /bar help").contains("[Alex]"));
	}

	@Test
	void infoShowsAuthorVersionAndTheThreadLink() throws Exception {
		// Info needs no permission, since Alex, who has none, gets it.
		String out = StandIn.run("Alex: /bar info");
		assertTrue(out.contains("[Alex] §f§l» §6Author: §f§lExampleDev"), out);
		assertTrue(out.contains("[Alex] §f§l» §6Version: §7§lv1.0"), out);
		assertTrue(out.contains("Click here to visit the official resource thread. <https://resources.example/prinora/>"), out);
	}
}
