/*
 * Describes one attack by a creature on a target at a distance and carries it out. attack()
 * rechecks isAttackPossible and picks the close-combat or projectile strategy by the weapon's
 * class. The strategy then computes an AttackImpact, which is applied back through this event.
 * getAttackersWeapon recomputes its choice on every call, so the strategy and the impact agree on
 * the weapon only while inventory, distance and target stay unchanged. A distance of -1 marks the
 * distance as unset.
 */
package com.myapp.game.jagged.model.event;

import com.myapp.game.jagged.model.actors.Creature;
import com.myapp.game.jagged.model.items.Inventory;
import com.myapp.game.jagged.model.items.Item;
import com.myapp.game.jagged.model.items.weapon.CloseCombatWeapon;
import com.myapp.game.jagged.model.items.weapon.ProjectileWeapon;
import com.myapp.game.jagged.model.items.weapon.Weapon;

public class AttackEvent {
	
	private IAttackTarget target;
	private Creature attacker;
	
	/**
	 * Any negative distance, including this -1, makes allParametersGiven fail, so an unset
	 * distance blocks the attack.
	 */
	private float distance = -1;

	/**
	 * Leaves target, attacker and distance unset; isAttackPossible stays false until the setters
	 * supply all three.
	 */
	protected AttackEvent () {
	}
	
	public AttackEvent(Creature attackerP, IAttackTarget targetP, float distanceP) {
		setAttacker(attackerP);
		setTarget(targetP);
		setDistance(distanceP);
	}
	
	public final float getDistance() {
		return distance;
	}
	public final void setDistance(float distanceP) {
		this.distance = distanceP;
	}
	
	public final IAttackTarget getTarget() {
		return target;
	}
	public final void setTarget(IAttackTarget targetP) {
		this.target = targetP;
	}
	
	public final Creature getAttacker() {
		return attacker;
	}
	public final void setAttacker(Creature attackerP) {
		this.attacker = attackerP;
	}
	
	public void attack() {
		// Throws instead of returning quietly, so callers should test isAttackPossible first when
		// a refusal is expected.
		if (! isAttackPossible()) {
			throw new IllegalStateException("cannot attack!");
		}
		
		AttackStrategy strategy = determineAttackImpl();
		AttackImpact impact = strategy.attack(this);
		impact.affect(this);
	}

	private AttackStrategy determineAttackImpl() {
		Weapon wpn = getAttackersWeapon();
		AttackStrategy strategy = null;
		
		// TODO use common superclass (ShowstopperWeapon)
		if (wpn instanceof CloseCombatWeapon) {
			strategy = new CloseCombatAttackStrategy();
		} else
		if (wpn instanceof ProjectileWeapon) {
			strategy = new ProjectileWeaponAttackStrategy();			
		} else {
			throw new IllegalStateException("Attack with " + wpn + " seems to be unimplemented.");
		}

		return strategy;
	}

	/**
	 * The null checks run first because the later checks dereference the attacker and the target.
	 */
	public final boolean isAttackPossible() {
		if (! allParametersGiven()) {
			return false;
		}

		if (! getAttacker().isAlive()) {
			return false;
		}
		
		if (! getAttacker().isConscious()) {
			return false;
		}
		
		if (getTarget().isAlreadyBeaten()) {
			return false;
		}

		// The weapon lookup comes last because it calls the target's isAttackableByWeaponClass.
		Weapon wpn = getAttackersWeapon();
		
		if (wpn == null) {
			return false;
		}
		
		return true;
	}

	/**
	 * Returns weapon of best selection for the attack.
	 * <br> Simple strategy: Weapon in primary hand has priority, then close combat
	 * weapons from the inventory, then bare hands when close enough.
	 */
	final Weapon getAttackersWeapon() {
		// TODO determine best weapon (w. highest ego value)
		
		// TODO allow weapons in all slots, or hands only??
		Item primary = attacker.getInventory().getItem(Inventory.Slot.PRIMARY_HAND);
		if (primary instanceof Weapon) {
			Weapon w = (Weapon) primary;
			if (isWeaponReadyToAttack(w)) {
				return w;
			}
		}
		
		// Only close-combat weapons are tried from the inventory, so a projectile weapon is used
		// only from the primary hand.
		for (Item i : attacker.getInventory().items()) {
			if (! (i instanceof CloseCombatWeapon)) {
				continue;
			}
			CloseCombatWeapon knive = (CloseCombatWeapon) i;
			if (isWeaponReadyToAttack(knive)) {
				return knive;
			}
		}

		// last try: use bare hands
		if (distance <= CloseCombatWeapon.MAXIMUM_RANGE_CLOSE_COMBAT) {
			// Bare hands are returned without the target's isAttackableByWeaponClass check or a
			// weapon range check; only the fixed close-combat range applies.
			return CloseCombatWeapon.getBareHandsWeapon();
		}
		
		// A null result makes isAttackPossible return false.
		return null;
	}

	/**
	 * true if all model object parameters are set.
	 */
	private boolean allParametersGiven() {
		if (getTarget() == null) {
			return false;
		}

		if (getAttacker() == null) {
			return false;
		}
		
		// The negated form also rejects a NaN distance.
		if (! (getDistance() >= 0)) {
			return false;
		}
		
		return true;
	}
	
	final boolean isWeaponReadyToAttack(Weapon weapon) {
		if (! target.isAttackableByWeaponClass(weapon)) {
			return false;
		}
		
		// TODO check its condition
		if (weapon instanceof ProjectileWeapon) {
			if (! isProjectileWeaponReadyToAttack((ProjectileWeapon) weapon)) {
				return false;
			}
		} else
		if (weapon instanceof CloseCombatWeapon) {
			float weaponRange = weapon.getRange();
			if (distance > weaponRange) {
				return false;
			}
		}
		
		return true;
	}

	private boolean isProjectileWeaponReadyToAttack(ProjectileWeapon gun) {
		// A gun needs at least one bullet; the bullet itself is removed later, in
		// AttackImpact.affect.
		if (1 > gun.getBullets().getValue()) {
			return false;
		}

		// The limit is the weapon's range times ProjectileWeapon's factor, so shots beyond the
		// nominal range are still allowed, and the negated test rejects a NaN distance.
		float maxInTheory = gun.getRange() * ProjectileWeapon.THEORETHICAL_RANGE_FACTOR;
		if (! (distance <= maxInTheory)) {
			return false;
		}
		
		return true;
	}
}
