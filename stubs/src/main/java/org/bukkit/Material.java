// Stand-in for the server's materials: the names that the plugin and its default config use.
package org.bukkit;

public enum Material {
	AIR, GLASS, IRON_DOOR, POTION, GLASS_BOTTLE, DIAMOND;

	public static Material getMaterial(String name) {
		for (Material material : values())
			if (material.name().equals(name)) return material;
		return null;
	}
}
