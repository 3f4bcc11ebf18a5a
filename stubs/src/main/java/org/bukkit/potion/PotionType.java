// Stand-in for the server's potion types, each with the effect it gives (water gives none).
package org.bukkit.potion;

public enum PotionType {
	WATER(null), REGEN(PotionEffectType.REGENERATION), SPEED(PotionEffectType.SPEED), JUMP(PotionEffectType.JUMP),
	INSTANT_HEAL(PotionEffectType.HEAL), INSTANT_DAMAGE(PotionEffectType.HARM), STRENGTH(PotionEffectType.INCREASE_DAMAGE);

	private final PotionEffectType effect;

	PotionType(PotionEffectType effect) {
		this.effect = effect;
	}

	public static PotionType getByEffect(PotionEffectType effect) {
		for (PotionType type : values())
			if (type.effect == effect) return type;
		return null;
	}
}
