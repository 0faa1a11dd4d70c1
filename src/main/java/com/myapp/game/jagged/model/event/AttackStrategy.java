package com.myapp.game.jagged.model.event;

/**
 * Interface for a particular attack implementation, 
 * e.g. for a close combat attack or a launched projectile. 
 */
public interface AttackStrategy {

	/**
	 * Only computes the impact; AttackEvent.attack applies it to the models afterwards.
	 */
	AttackImpact attack(AttackEvent ae);

}
