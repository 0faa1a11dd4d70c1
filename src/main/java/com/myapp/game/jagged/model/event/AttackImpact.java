/*
 * Collects the outcome of one resolved attack and applies it to the creatures in affect(). The
 * outcome holds penalties to the attacker's and the target's action, condition and health points,
 * a weapon wear value and a miss distance. The attacker's penalties apply and a projectile weapon
 * loses one bullet even on a miss. The target loses points only on a hit, and only if it is a
 * Creature.
 */
package com.myapp.game.jagged.model.event;

import com.myapp.game.jagged.model.actors.Creature;
import com.myapp.game.jagged.model.items.weapon.CloseCombatWeapon;
import com.myapp.game.jagged.model.items.weapon.ProjectileWeapon;
import com.myapp.game.jagged.model.items.weapon.Weapon;
import com.myapp.game.jagged.model.values.Amount;
import com.myapp.game.jagged.model.values.Condition;
import com.myapp.game.jagged.model.values.Points;

public final class AttackImpact {

	private final Amount targetPenaltyHP = new Amount(0, 100, 0);
	private final Amount targetPenaltyCP = new Amount(0, 100, 0);
	private final Amount targetPenaltyAP = new Amount(0, 100, 0);
	
	private final Amount attackerPenaltyAP = new Amount(0, 100, 0);
	private final Amount attackerPenaltyHP = new Amount(0, 100, 0);
	private final Amount attackerPenaltyCP = new Amount(0, 100, 0);

	private final Condition attackerPenaltyWeaponCondition = new Condition(0, 100, 0);
	
	/** 
	 * distance by which the target was missed, negative when it was hit
	 */
	private float missDistance = -1;


	/**
	 * Apply consequences of attack to models.
	 */
	public void affect(AttackEvent event) {
		Creature attacker = event.getAttacker();

		affectProperty(attacker.getAP(), attackerPenaltyAP);
		affectProperty(attacker.getCP(), attackerPenaltyCP);
		affectProperty(attacker.getHP(), attackerPenaltyHP);

		// The weapon is looked up again through the event, so it is the weapon the strategy used
		// only if nothing changed since attack() chose it.
		Weapon weapon = event.getAttackersWeapon();
		// The comparison is by identity with the shared bare-hands instance, which is therefore
		// never worn down.
		if (weapon != CloseCombatWeapon.getBareHandsWeapon()) {
			// The wear value is negated because incrementValue adds to the condition.
			weapon.getCondition().incrementValue(-attackerPenaltyWeaponCondition.getValue());
		}
		if (weapon instanceof ProjectileWeapon) {
			ProjectileWeapon gun = (ProjectileWeapon) weapon;
			gun.getBullets().addAmount(-1);
		}
		
		// The miss is decided only after the attacker's costs and the weapon wear are applied, so
		// a missed attack still costs the attacker.
		if (hasMissedTarget()) {
			return;
		}
		
		IAttackTarget iat = event.getTarget();
		// Targets that are not Creatures have no point pools here, so a hit on them changes
		// nothing.
		if (iat instanceof Creature) {
			Creature target = (Creature) iat;
			
			affectProperty(target.getCP(), targetPenaltyCP);
			affectProperty(target.getAP(), targetPenaltyAP);
			affectProperty(target.getHP(), targetPenaltyHP);
		}
	}
	
	private void affectProperty(Points affectedProperty, Amount penalty) {
		affectedProperty.subtract(penalty.getValue());
	}

	public Float getMissDistance() {
		return missDistance;
	}
	public boolean hasMissedTarget() {
		// Only a positive distance counts as a miss; the default -1 and zero both count as a hit.
		return missDistance > 0;
	}
	/**
	 * The Float is unboxed into a primitive field, so passing null throws a NullPointerException.
	 */
	public void setMissDistance(Float distance) {
		this.missDistance = distance;
	}

	public Amount getTargetPenaltyHP() {
		return targetPenaltyHP;
	}

	public Amount getTargetPenaltyCP() {
		return targetPenaltyCP;
	}

	public Amount getAttackerPenaltyAP() {
		return attackerPenaltyAP;
	}

	public Amount getAttackerPenaltyHP() {
		return attackerPenaltyHP;
	}

	public Amount getAttackerPenaltyCP() {
		return attackerPenaltyCP;
	}

	public Amount getTargetPenaltyAP() {
		return targetPenaltyAP;
	}

	public Condition getAttackerPenaltyWeaponCondition() {
		return attackerPenaltyWeaponCondition;
	}
	
}
