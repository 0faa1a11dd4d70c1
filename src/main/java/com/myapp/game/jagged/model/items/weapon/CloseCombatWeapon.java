package com.myapp.game.jagged.model.items.weapon;

/**
 * A close combat weapon can be used for fighting at short distances.
 */
public class CloseCombatWeapon extends Weapon {
	private static final int BARE_HANDS_ACCURACY = 75;
	private static final int BARE_HANDS_DAMAGE = 35;
	public static final float MAXIMUM_RANGE_CLOSE_COMBAT = 1.5f;

	/**
	 * A single shared instance; every caller receives the same object.
	 */
	private static final CloseCombatWeapon BARE_HANDS = new CloseCombatWeapon("Fists",
			BARE_HANDS_DAMAGE, BARE_HANDS_ACCURACY);

	public CloseCombatWeapon(String name, int basicDmg, int accuracyPercent) {
		super(name, basicDmg, accuracyPercent);
	}

	@Override
	public final float getRange() {
		return MAXIMUM_RANGE_CLOSE_COMBAT;
	}

	/**
	 * Returns a singleton instance of the special weapon for fighting with bare
	 * hands. The properties are always initialized with their default values.
	 * 
	 * @return the bare hands weapon
	 */
	public static CloseCombatWeapon getBareHandsWeapon() {
		// restore the weapon condition in case it has been modified
		BARE_HANDS.getAccuracy().setPercent(BARE_HANDS_ACCURACY);
		// Callers may have altered the shared instance. Every call restores all three values,
		// including for holders of an earlier reference.
		BARE_HANDS.getBasicDamage().setValue(BARE_HANDS_DAMAGE);
		BARE_HANDS.getCondition().setValue(BARE_HANDS.getCondition().getMaximum());
		return BARE_HANDS;
	}
}
