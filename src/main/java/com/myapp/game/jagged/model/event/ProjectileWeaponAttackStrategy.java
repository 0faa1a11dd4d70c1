package com.myapp.game.jagged.model.event;

import com.myapp.game.jagged.model.items.weapon.ProjectileWeapon;
import com.myapp.game.jagged.model.values.Condition;

/**
 * Strategy used, when an incoming attack event is recognized as launching
 * a projectile weapon.
 * <br>
 * Holds no state, all values are local to the method(s).
 */
public final class ProjectileWeaponAttackStrategy implements AttackStrategy {

	/** how many percent of weapon accuracy are influenced by weapon condition */
	private static final float ACCURACY_BONUS_WEAPON_CONDITION = 0.25f;

	/** how many percent of weapon accuracy are influenced by creature's markmanship */
	private static final float ACCURACY_BONUS_MARKMANSHIP = 0.5f;

	/** how many percent of weapon accuracy are lost at the theoretical range limit */
	private static final float ACCURACY_MALUS_RANGE_LIMIT = 0.5f;

	/** how much the weapon wears per shot */
	private static final float CONDITION_PENALTY_PER_SHOT = 0.002f;

	@Override
	public AttackImpact attack(AttackEvent ae) {
		ProjectileWeapon gun = (ProjectileWeapon) ae.getAttackersWeapon();
		// Only base damage is used; unlike close combat, no skill bonus scales it.
		float damage = gun.getBasicDamage().getValue();
		// Shares the AP cost, luck and hit rules with close combat.
		return CloseCombatAttackStrategy.resolveAttack(ae, calculateHitProbability(ae), damage,
				CONDITION_PENALTY_PER_SHOT);
	}

	/**
	 * NOTE: does not include aim luck, must be multiplied afterwards.
	 * <br><b> used formula:</b> weaponAccuracy * factor(weaponCondition)
	 * * factor(attackerMarkmanship) * factor(distance beyond the weapon's range)
	 */
	float calculateHitProbability(AttackEvent ae) {
		ProjectileWeapon gun = (ProjectileWeapon) ae.getAttackersWeapon();

		Condition condition = gun.getCondition();
		float weaponCondition = CloseCombatAttackStrategy.calcBonusFactor(condition.getValue(),
				condition.getMaximum(), ACCURACY_BONUS_WEAPON_CONDITION);

		Condition markmanship = ae.getAttacker().getSkills().getMarkmanship();
		// Markmanship at half its maximum is neutral, and each point above adds 0.5.
		float markmanshipBonus = CloseCombatAttackStrategy.calcBonusFactor(markmanship.getValue(),
				markmanship.getMaximum() / 2f, ACCURACY_BONUS_MARKMANSHIP);

		// falls linearly from the weapon's range to its theoretical range limit
		float rangeFactor = 1.0f;
		if (ae.getDistance() > gun.getRange()) {
			float beyondRange = ae.getDistance() - gun.getRange();
			// Beyond the range the factor is 1 - 0.5 * beyond / limit: 1.0 at the range and 0.5 at
			// the theoretical limit. With limit 10, being 5 beyond gives 0.75.
			float limit = gun.getRange() * (ProjectileWeapon.THEORETHICAL_RANGE_FACTOR - 1.0f);
			rangeFactor = CloseCombatAttackStrategy.calcBonusFactor(0f, beyondRange / limit,
					ACCURACY_MALUS_RANGE_LIMIT);
		}

		return gun.getAccuracy().getValue() * weaponCondition * markmanshipBonus * rangeFactor;
	}

}
