package com.myapp.game.jagged.model.items.weapon;

import com.myapp.game.jagged.model.Util;
import com.myapp.game.jagged.model.items.Item;
import com.myapp.game.jagged.model.values.Amount;

/**
 * A clip holding a number of reloads for a specific projectile weapon.
 */
public class ProjectileClip extends Item {
	/** the maximum number of reloads a clip holds */
	private static final int MAX_RELOADS = 5;
	/**
	 * Range 0..MAX_RELOADS, starting at 0.
	 */
	private final Amount reloads = new Amount(MAX_RELOADS);
	/** the name of the applicable weapon */
	private final String applicableWeapon;

	/**
	 * Creates a new clip with the given number of reloads.
	 * 
	 * @param weaponClass
	 *            an applicable weapon class
	 * @param clips
	 *            how much clips are available at the beginning
	 * @throws NullPointerException
	 *             if the weapon class is <code>null</code>
	 */
	public ProjectileClip(final String weaponClass, final int clips) {
		// Starts as an empty clip. setValue then clamps, so -2 gives 0 and 8 gives 5.
		this(weaponClass);
		// clips beyond the maximum are truncated
		reloads.setValue(clips);
	}

	/**
	 * Creates a new empty clip.<br>
	 * {@link #getReloads()} will have a value of 0. {@link #isEmpty()} will
	 * return <code>true</code>.
	 * 
	 * @param weaponClass
	 *            an applicable weapon class
	 * @throws NullPointerException
	 *             if the weapon class is <code>null</code>
	 */
	public ProjectileClip(final String weaponClass) {
		// super must run first, so the name is built before the null check. For null, the check
		// below then throws.
		super("Clip for " + weaponClass);

		Util.ensureNotNull("weaponClass", weaponClass);
		// not <code>null</code>
		applicableWeapon = weaponClass;
	}

	/**
	 * Checks weather a weapon is applicable.
	 * 
	 * @param weapon
	 *            which weapon to check
	 * @return <code>true</code> if the weapon is applicable to this clip
	 * @throws NullPointerException
	 *             if the parameter is <code>null</code>
	 */
	public final boolean isApplicableWeapon(ProjectileWeapon weapon) {
		Util.ensureNotNull("weapon", weapon);
		final String name = weapon.getName();
		// A clip fits by exact, case-sensitive name equality with the weapon, not by type.
		return name.equals(applicableWeapon);
	}

	/**
	 * Returns the number of available reloads. Without reloads left, the clip
	 * cannot be used.
	 * 
	 * @return an amount of the reloads left in the clip
	 */
	public final Amount getReloads() {
		return reloads;
	}

	/**
	 * Returns if the clip is empty (hasn't any reloads left).
	 * 
	 * @return <code>true</code> if there are no reloads left to use
	 */
	public boolean isEmpty() {
		int value = reloads.getValue();
		// Zero, the amount's minimum, counts as empty.
		return value < 1;
	}

	public String getApplicableWeapon() {
		return applicableWeapon;
	}
}
