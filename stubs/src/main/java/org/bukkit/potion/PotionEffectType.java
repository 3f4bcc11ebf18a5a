// Stand-in for the server's potion effect types: the names that the plugin and its default config use.
package org.bukkit.potion;

public enum PotionEffectType {
	HEAL, HARM, REGENERATION, INCREASE_DAMAGE, SPEED, JUMP, BLINDNESS;

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values())
			if (type.name().equalsIgnoreCase(name)) return type;
		return null;
	}
}
