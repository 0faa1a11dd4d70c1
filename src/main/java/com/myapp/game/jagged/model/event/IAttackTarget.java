package com.myapp.game.jagged.model.event;

import com.myapp.game.jagged.model.items.weapon.Weapon;

/**
 * Anything AttackEvent can aim at; only Creature targets receive penalties from AttackImpact.
 */
public interface IAttackTarget {

	/**
	 * 
	 * @param w never null
	 */
	boolean isAttackableByWeaponClass(Weapon w);

	/**
	 * For the target object, there is no more attack possible, 
	 * e.g. for Creature object that it is dead.
	 */
	boolean isAlreadyBeaten();

}
