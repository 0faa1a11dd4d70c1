package com.myapp.game.jagged.model.event;

import com.myapp.game.jagged.model.actors.Creature;
import com.myapp.game.jagged.model.actors.SkillSet;
import com.myapp.game.jagged.model.items.weapon.CloseCombatWeapon;

/**
 * Strategy that can be used to attack by a close combat weapon.
 * <br>
 * Holds no state, all values are local to the method(s).
 */
final class CloseCombatAttackStrategy implements AttackStrategy {
		

	/** how many percent of weapon accuracy are influenced by creature's experience */ 
	private static final float ACCURACY_BONUS_EXPLVL = 0.05f;

	/** how many percent of weapon accuracy are influenced by creature's agility */ 
	private static final float ACCURACY_BONUS_AGILITY = 0.25f;
	
	/** how many percent of weapon accuracy are influenced by weapon condition */ 
	private static final float ACCURACY_BONUS_WEAPON_CONDITION = 0.25f;
	
	/** how much random-luck influences accuracy (in percent of weapon accuracy) */
	private static final float ACCURACY_BONUS_LUCK = 0.30f;

	// TODO more bonuses:
	// dexterity of attacker?
	// experience level diff?
	// dx diff?
	// last AP loss of target (tired effect?)

	private static final float DAMAGE_BONUS_DEXTERITY = 1.0f;
	
	/** percent of damage influenced by random-luck */
	private static final float DAMAGE_BONUS_LUCK = 0.50f;

	/**
	 * The AP cost factor is 1 + 0.4 * (0.7 - agility). Agility above 0.7 makes attacks cheaper,
	 * and agility below makes them dearer.
	 */
	private static final float CONSUMED_AP_AGILITY_THRESHOLD = 0.7f;
	private static final float CONSUMED_AP_AGILITY_BONUS = 0.4f;
	
	private static final float CONDITION_PENALTY_PER_USE = 0.005f;


	@Override
	public AttackImpact attack(AttackEvent ae) {
		return resolveAttack(ae, calculateHitProbability(ae), calculateDamage(ae), CONDITION_PENALTY_PER_USE);
	}

	/**
	 * Resolves an attack into its impact, shared by the attack strategies:
	 * the attacker pays AP, the weapon wears, aim luck decides hit or miss.
	 * 
	 * @param probability the hit probability, without aim luck
	 * @param damage the damage of a hit, without damage luck
	 * @param weaponConditionPenalty how much the weapon wears by this attack
	 */
	static AttackImpact resolveAttack(AttackEvent ae, float probability, float damage,
			float weaponConditionPenalty) {
		// Both strategies use this method, so changes here affect projectile attacks too.
		AttackImpact result = new AttackImpact();

		// AP are charged whether the attack hits or misses.
		int consumedAP = calculateConsumedAP(ae);
		result.getAttackerPenaltyAP().addAmount(consumedAP);
		
		float aimLuck = calculateAimLuck();
		float hitChance = probability * aimLuck;
		
		result.getAttackerPenaltyWeaponCondition().incrementValue(weaponConditionPenalty);
		
		float random = RandomGenerator.nextRandomFloat();
		
		// A draw equal to the hit chance counts as a miss.
		if (hitChance <= random) {
			// missed the target
			float missDistance = calculateMissDistance();
			result.setMissDistance(missDistance);			
		} else {
			// successful hit
			float luck = calculateDamageLuck();
			float effectiveDamage = damage * luck;
			result.getTargetPenaltyHP().addAmount(Math.round(effectiveDamage));
			
			// CP damage is half the base damage with its own luck roll. For example, damage 20 and
			// luck 1.1 give 22 HP, while CP uses 10 times a separate roll.
			float conditionPenalty = damage / 2f;
			luck = calculateDamageLuck();
			float effectiveConditionPenalty = conditionPenalty * luck;
			result.getTargetPenaltyCP().addAmount(Math.round(effectiveConditionPenalty));
		}
		
		return result;
	}
	
	/**
	 * 
	 * <br> used formula:  round ( costs + costs * agility-bonus ) 
	 */
	static int calculateConsumedAP(AttackEvent ae) {

		// basic consumed AP
		float basicAP = ae.getAttackersWeapon().getBasicAP().getValue();
		
		float agility = ae.getAttacker().getSkills().getAgility().getValue();
		float bonus = calcBonusFactor(CONSUMED_AP_AGILITY_THRESHOLD, agility, CONSUMED_AP_AGILITY_BONUS);

        // return at least 1, when e.g. agility cannot let AP go to zero
		float product = bonus * basicAP;
		// For example, basic AP 4 and agility 0.95 give factor 0.9 and 3.6, rounded to 4.
		int result = Math.round(product);
		return Math.max(1, result);
	}

	private static float calculateMissDistance() {
		float factor = 0.90f;
		// The minimum keeps the miss distance above zero for non-negative draws, which
		// hasMissedTarget needs to report a miss.
		float minimum = 0.10f;
		float random = RandomGenerator.nextRandomFloat() * factor;
		return random+minimum;
	}

	float calculateDamage(AttackEvent ae) {
		Creature attacker = ae.getAttacker();
		// The casts require a close combat weapon and, in calculateHitProbability, a Creature
		// target; anything else throws ClassCastException.
		CloseCombatWeapon weapon = (CloseCombatWeapon) ae.getAttackersWeapon();
		
		int basicDamage = weapon.getBasicDamage().getValue();
		
		SkillSet skills = attacker.getSkills();
		float dexValue = skills.getDexterity().getValue();
		float dexMax = skills.getDexterity().getMaximum();
		
		// Dexterity at half its maximum gives factor 1.0, and each point above adds 1.0.
		float dexBonus = calcBonusFactor(dexValue, dexMax / 2f, DAMAGE_BONUS_DEXTERITY);
		
		// TODO add experience? Or dexterity is enough ?

		float result = basicDamage * dexBonus;
		
		return result;
	}
	
	/**
	 * NOTE: does not include aim luck, must be multiplied afterwards.
	 * <br><b> used formula:</b> weaponAccuracy * factor(weaponCondition) 
	 * * factor(attackerExpLvl, targetExpLvl) * factor(attackerAgility, targetAgility)
	 * <br> <b>careful when changing the formula: </b>
	 * Altering it would require also to review the usage of results returned by this method!
	 */
	float calculateHitProbability(AttackEvent ae) {
		Creature attacker = ae.getAttacker();
		Creature target = (Creature) ae.getTarget();
		CloseCombatWeapon weapon = (CloseCombatWeapon) ae.getAttackersWeapon();
		
		SkillSet attackerSkills = attacker.getSkills();
		SkillSet targetSkills = target.getSkills();		   

		float weaponAccuracy = weapon.getAccuracy().getValue();
		
		float weaponConditionValue = weapon.getCondition().getValue();
		float weaponConditionMaxValue = weapon.getCondition().getMaximum();
		float weaponCondition = calcBonusFactor(weaponConditionValue, weaponConditionMaxValue, 
				ACCURACY_BONUS_WEAPON_CONDITION);

		float attackerExpLvl = attackerSkills.getExperience().getValue();
		float targetExpLvl   = targetSkills.getExperience().getValue();
		float expBonus = calcBonusFactor(attackerExpLvl, targetExpLvl,
				ACCURACY_BONUS_EXPLVL);

		float attackerAgil = attackerSkills.getAgility().getValue();
		float targetAgil = targetSkills.getAgility().getValue();
		float agilityBonus = calcBonusFactor(attackerAgil, targetAgil,
				ACCURACY_BONUS_AGILITY);

		return weaponAccuracy * weaponCondition * expBonus * agilityBonus;
	}

	/**
	 * Rolled twice per hit, once for HP and once for CP.
	 */
	private static float calculateDamageLuck() {
		int diceCount = 4;
		int diceFaces = 6;
		return RandomGenerator.randomizeValue(diceCount, diceFaces, 1.0f, DAMAGE_BONUS_LUCK);
	}

	// dice count and faces determine the distribution of the luck multiplier
	// around 1.0, ACCURACY_BONUS_LUCK is its boundary deviation.
	private static float calculateAimLuck() {
		int diceCount = 6;
		int diceFaces = 6;
		return RandomGenerator.randomizeValue(diceCount, diceFaces, 1.0f, ACCURACY_BONUS_LUCK);
	}

	/**
	 * Returns 1 + bonusPerPoint * (attackerPts - targetPts), so equal points give 1.0. For
	 * example, 0.25 with 0.8 against 0.6 gives 1.05.
	 */
	static float calcBonusFactor(float attackerPts, float targetPts, float bonusPerPoint) {
		// calculate attackers bonus, depending on the difference of points:
		float attackersAdvantage = attackerPts - targetPts;		
		float bonus = bonusPerPoint * attackersAdvantage;
		
		// absolute value of 1.0 is neutral in multiplying (no effect)
		return 1.0f + bonus;		
	}

}
