/*
 * Checks the plugin's event handling by clicking menu slots, drinking from inventory slots,
 * joining and killing through the server that StandIn starts. The server is started once for the
 * class. Each test joins its own players through join, so the sanity and balances of one test
 * don't reach another. Buying comes before drinking: a click on a drink in the open menu puts the
 * potion in the player's inventory. A later drink line then consumes the item at a given inventory
 * slot.
 */
package prinoRa;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 11 to 14: buying, drinking, joining and dying, each test with players of its own. */
class ListenersTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start(null, true);
		StandIn.run("join Steve", "op Steve");
	}

	/**
	 * Opped, so the menu opens for the player, and given a balance of 200. Joining a name again
	 * replaces the player object and fires the join event once more.
	 */
	static String join(String name) throws Exception {
		return StandIn.run("join " + name, "op " + name, "eco " + name + " 200");
	}

	@Test
	void aClickOnADrinkChargesItsPriceAndGivesThePotion() throws Exception {
		join("Alex");
		String out = StandIn.run("eco Alex 100", "Alex: /bar gui", "click Alex 10");
		// 100 minus the 9.99 price leaves 90.01, which the in-memory economy rounds to cents.
		assertTrue(out.contains("Alex's balance: 90.01"), out);
		assertTrue(out.contains("[Alex] + POTION \"§3Cold Water\" lore=[§fSanity: §c-%0] base=REGEN color=AQUA\n"), out);
		assertTrue(out.contains("[Alex] §f[§6theBartender§f]  §fYou bought §3§lCold Water§f for §a§l$9.99§f successfully!"), out);
		// The menu closes during the click, so its line comes before the server reports the
		// cancellation.
		assertTrue(out.endsWith("[Alex] closes §0§lBar's Menu\nclick on slot 10 cancelled\n"), out);
		out = StandIn.run("Alex: /bar gui", "click Alex 54", "click Alex 10");
		// Slot 54 lies past the 54-slot menu, whose slots run from 0 to 53. The click is cancelled
		// but buys nothing, and the next purchase takes 90.01 down to 80.02.
		assertTrue(out.contains("click on slot 54 cancelled\nAlex's balance: 80.02\n"), out);

		out = StandIn.run("eco Alex 5", "Alex: /bar gui", "click Alex 11");
		// A balance of 5 is below Soda's 9.99, so nothing is given and the menu stays open.
		assertTrue(out.contains("[Alex] §f[§6theBartender§f] §cYou can't afford §a§l$9.99§f for §7§lSoda§f ."), out);
		assertFalse(out.contains("+ POTION") || out.contains("closes"), out);
	}

	@Test
	void strengthResetAndAnEffectWithoutAnOldPotionGiveTheirPotions() throws Exception {
		join("Ivy");
		for (String[] drink : new String[][] {{"Corona Beer", "INCREASE_DAMAGE"}, {"Heineken Beer", "RESET"}, {"Wine", "BLINDNESS"}})
			StandIn.editConfig(drink[0], "type: \\w+", "type: " + drink[1]);
		String out = StandIn.run("Steve: /bar reload", "Ivy: /bar gui", "click Ivy 14", "Ivy: /bar gui", "click Ivy 15", "Ivy: /bar gui", "click Ivy 16");
		// Slots 14, 15 and 16 hold the three edited drinks, and they are clicked in that order.
		assertTrue(out.contains("[Ivy] + POTION \"§6Corona Beer\" lore=[§fSanity: §c-%7] base=STRENGTH color=OLIVE\n"), out);
		assertTrue(out.contains("[Ivy] + POTION \"§2Heineken Beer\" lore=[§fSanity: §c-%14] color=GREEN\n"), out);
		assertTrue(out.contains("[Ivy] + POTION \"§9Wine\" lore=[§fSanity: §c-%20] color=RED effects=[BLINDNESS 1200 ticks, amplifier 0]\n"), out);
	}

	@Test
	void theExitItemClosesTheMenuAndOnlyClicksInTheMenuAreCancelled() throws Exception {
		join("Bob");
		// Slot 0 is filler, so the click is cancelled without closing the menu. The output
		// therefore ends with the menu listing and the cancellation.
		assertTrue(StandIn.run("Bob: /bar gui", "click Bob 0").endsWith("  53: GLASS:15 \"§f \"\nclick on slot 0 cancelled\n"));
		assertTrue(StandIn.run("click Bob 49").equals("[Bob] closes §0§lBar's Menu\nclick on slot 49 cancelled\n"));
		// With the menu closed, the click lands in his own inventory, which is neither cancelled
		// nor printed.
		assertTrue(StandIn.run("click Bob 0").isEmpty());
	}

	@Test
	void drinksLowerSanityBlindAtWastedSanityAndKillAtDeathSanity() throws Exception {
		join("Dan");
		join("Eve");
		// Three Grey Goose potions, each costing 40 sanity, land in inventory slots 0 to 2.
		StandIn.run("Dan: /bar gui", "click Dan 28", "Dan: /bar gui", "click Dan 28", "Dan: /bar gui", "click Dan 28");
		// 100 - 40 = 60 stays above the wasted level, so no effect is given.
		String out = StandIn.run("drink Dan 0", "Dan: /drunk");
		assertTrue(out.contains("level is: §c§l60"), out);
		assertFalse(out.contains("effect"), out);

		out = StandIn.run("Steve: /bar setsanity Dan 70", "drink Dan 1");
		// 70 - 40 = 30 reaches the wasted level and gives blindness.
		assertTrue(out.endsWith("[Dan] gets effect BLINDNESS 2400 ticks, amplifier 1\n"), out);

		out = StandIn.run("Steve: /bar setsanity Dan 50", "drink Dan 2", "Dan: /drunk");
		// 50 - 40 = 10 reaches the death level. The drunk potion is removed, a bottle is given and
		// the player is killed. Eve is told of the overdose, and his sanity is refilled.
		assertTrue(out.contains("[Dan] - POTION \"§7Grey Goose\" lore=[§fSanity: §c-%40]"), out);
		assertTrue(out.contains("[Dan] + GLASS_BOTTLE\nCONSOLE issued server command: /kill Dan\nDan died\n"), out);
		assertTrue(out.contains("[Dan] §f[§6theBartender§f] §cYou died of alcohol overdose"), out);
		assertTrue(out.contains("[Eve] §fDan§r §cdied of alcohol overdose"), out);
		assertTrue(out.contains("level is: §c§l100"), out);
		assertFalse(out.contains("effect"), out);
	}

	@Test
	void aCommandDrinkRunsItsCommandAndAPotionWithoutTheSanityLineChangesNothing() throws Exception {
		join("Finn");
		String out = StandIn.run("Finn: /bar gui", "click Finn 30", "drink Finn 0", "Finn: /drunk");
		assertTrue(out.contains("CONSOLE issued server command: /give Finn diamond 1\n[Finn] + DIAMOND\n"), out);
		// Drink Of Luck costs 10 sanity, taking the level from 100 to 90.
		assertTrue(out.contains("level is: §c§l90"), out);

		ItemStack named = new ItemStack(Material.POTION);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("§2Drink Of Luck");
		meta.setLore(List.of("§fEffect: §3Get a awesome diamond!"));
		named.setItemMeta(meta);
		StandIn.server.getPlayer("Finn").getInventory().addItem(named);
		// A potion with the same name but no sanity line runs no command and leaves sanity at 90.
		out = StandIn.run("drink Finn 2", "Finn: /drunk");
		assertFalse(out.contains("/give"), out);
		assertTrue(out.contains("level is: §c§l90"), out);
	}

	@Test
	void joiningRefillsSanity() throws Exception {
		join("Gus");
		// Rejoining after a set to 50 shows 100 again.
		assertTrue(StandIn.run("Steve: /bar setsanity Gus 50", "join Gus", "Gus: /drunk").contains("level is: §c§l100"));
	}

	@Test
	void aDeathAboveDeathSanitySendsNothingAndRefillsSanity() throws Exception {
		join("Hal");
		// At 50, the death is not an overdose, yet sanity still refills.
		String out = StandIn.run("Steve: /bar setsanity Hal 50", "kill Hal", "Hal: /drunk");
		assertFalse(out.contains("overdose"), out);
		assertTrue(out.contains("level is: §c§l100"), out);
	}
}
