package com.myapp.game.jagged.model.items.weapon;

import com.myapp.game.jagged.model.values.Amount;

/**
 * A {@link Weapon weapon} firing projectiles, allowing the player to hit
 * targets at a distance.
 */
public class ProjectileWeapon extends Weapon {
	private final float range;
	private final Amount bullets;
	public static final float THEORETHICAL_RANGE_FACTOR = 1.2f;

	public ProjectileWeapon(String name, int basicDmg, int accuracyPercent, int clipSizeP,
			int rangeP) {
		super(name, basicDmg, accuracyPercent);
		// Range 0..clipSizeP, starting at 0, so a new weapon is unloaded until its first reload. A
		// clipSizeP below 1 is rejected by Amount.
		bullets = new Amount(clipSizeP);
		range = rangeP;
	}

	/**
	 * Returns the current count of bullets. The value can be changed/increased
	 * by reloading the weapon (see {@link #reload(ProjectileClip)}). Not having
	 * bullets, the weapons cannot be fired.
	 * 
	 * @return an amount, between <code>0</code> and the clip size
	 */
	public final Amount getBullets() {
		return bullets;
	}

	/**
	 * Reloads the weapon.
	 * 
	 * @param clip
	 *            which clip shall be used if this weapon is
	 *            {@link #canBeReloaded() unloaded} and the clip is
	 *            {@link ProjectileClip#isApplicableWeapon(ProjectileWeapon)}
	 *            applicable
	 */
	public final void reload(ProjectileClip clip) {
		// Reloading only happens when no bullets remain. A partly filled weapon keeps its bullets,
		// and the clip is not touched.
		if (!canBeReloaded()) {
			return;
		}

		if (clip.isEmpty()) {
			return;
		}

		if (!clip.isApplicableWeapon(this)) {
			return;
		}

		// Always refills to the full clip size and costs exactly one reload from the clip.
		bullets.setValue(bullets.getMaxValue());
		clip.getReloads().addAmount(-1);
	}

	/**
	 * Returns if this weapon can be reloaded, that is it has no more bullets
	 * left. Only in that case, the weapon can be reloaded.
	 * 
	 * @return <code>true</code> if the weapon is unloaded and can be reloaded
	 */
	public final boolean canBeReloaded() {
		return bullets.getValue() < 1;
	}

	@Override
	public final float getRange() {
		return range;
	}
}
