package com.myapp.game.jagged.model.event;

/**
 * Strategy used, when an incoming attack event is recognized as launching
 * a projectile weapon.
 * <br> NOTE: not implemented yet ! 
 */
public final class ProjectileWeaponAttackStrategy implements AttackStrategy {

	// TODO implement
	@Override
	public AttackImpact attack(AttackEvent ae) {
		return null;
	}

}
