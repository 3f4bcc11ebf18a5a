// Stand-in for the server's colours: the named constants only.
package org.bukkit;

/**
 * Constants carry no RGB values here, unlike Bukkit's Color.
 */
public enum Color {
	MAROON, RED, FUCHSIA, PURPLE, NAVY, BLUE, TEAL, AQUA, GREEN, LIME, YELLOW, OLIVE, ORANGE, WHITE, SILVER, GRAY, BLACK
}
