// Stand-in for a potion's meta: base potion type, colour and custom effects.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta {
	private PotionType basePotionType;
	private Color color;
	private List<PotionEffect> effects = new ArrayList<>();

	public void setBasePotionType(PotionType basePotionType) {
		this.basePotionType = basePotionType;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * Ignores overwrite and always appends, unlike Bukkit, which replaces or keeps a same-type
	 * effect and reports whether the meta changed.
	 */
	public void addCustomEffect(PotionEffect effect, boolean overwrite) {
		effects.add(effect);
	}

	@Override
	public PotionMeta clone() {
		PotionMeta copy = (PotionMeta) super.clone();
		copy.effects = new ArrayList<>(effects);
		return copy;
	}

	@Override
	public String toString() {
		return super.toString() + (basePotionType != null ? " base=" + basePotionType : "") + (color != null ? " color=" + color : "")
				+ (effects.isEmpty() ? "" : " effects=" + effects);
	}
}
