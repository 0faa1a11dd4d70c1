package com.myapp.game.jagged.model.items.weapon;

import com.myapp.game.jagged.model.items.Item;
import com.myapp.game.jagged.model.values.Amount;
import com.myapp.game.jagged.model.values.Condition;

/**
 * A model weapon holding attack properties.<br>
 * Each property has a specific meaning assigned:
 * <ul>
 * <li>
 * {@link #getBasicDamage() basic damage} indicates how much harm the weapon
 * causes basically</li>
 * <li>
 * {@link #getBasicAP() basic AP} indicates how many action points the weapon
 * uses</li>
 * <li>
 * {@link #getAccuracy() accuracy} indicates how precise the weapon is</li>
 * </ul>
 * 
 * @see #getRange()
 */
public abstract class Weapon extends Item {
	private static final int DEFAULT_AP = 35;
	/**
	 * The basic damage of the weapon, in a range from <code>0..100</code>.
	 * 
	 * @see #getBasicDamage()
	 */
	private final Amount basicDamage;
	/**
	 * Always holds the basic AP.
	 * 
	 * @see #getBasicAP()
	 */
	private final Amount basicAP;
	/**
	 * A number between {@link Condition#getMinimum() 0} and
	 * {@link Condition#getMaximum() 1}, indicating the accuracy of the weapon.
	 * '1' corresponds with a very accurate and '0' with a very imprecise
	 * weapon.
	 * 
	 * @see #getAccuracy()
	 */
	private final Condition accuracy;

	/**
	 * Creates a new weapon. Subclasses must implement {@link #getRange()}.
	 * 
	 * @param name
	 *            a human redable name
	 * @param basicDmg
	 *            the basic damage of the weapon
	 * @param accuracyPercent
	 *            how accurate the weapon is [0..100] in percent
	 */
	public Weapon(String name, int basicDmg, int accuracyPercent) {
		super(name);
		// AP ranges 1..100 and starts at 35.
		basicAP = new Amount(1, 100, DEFAULT_AP);
		// Damage ranges 0..100 and starts at 0 until set below.
		this.basicDamage = new Amount(0, 100);
		// A percent-based range of 0..100. The value starts at the maximum until setPercent below
		// replaces it.
		this.accuracy = new Condition(0, 100);

		// Out-of-range damage is clamped, not rejected: 150 becomes 100 and -5 becomes 0.
		basicDamage.setValue(basicDmg);
		// Out-of-range accuracy percentages are clamped into the bounds, not rejected.
		accuracy.setPercent(accuracyPercent);
	}

	public final Amount getBasicDamage() {
		return basicDamage;
	}

	public final Condition getAccuracy() {
		return accuracy;
	}

	/**
	 * Returns the basic value of AP for this item.
	 * 
	 * @return how much action points for this type of items, not less than 1
	 */
	public final Amount getBasicAP() {
		return basicAP;
	}

	/**
	 * Returns the range a weapon has. By providing a longer range, a player can
	 * attack targets in a larger radius.
	 * 
	 * @return the range of the weapon
	 */
	public abstract float getRange();
}
