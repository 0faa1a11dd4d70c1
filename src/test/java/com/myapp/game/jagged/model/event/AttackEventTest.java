/*
 * Drives AttackEvent and its attack strategies with two equal soldiers, 70 in every skill, and
 * checks the effects of a hit and of a miss. Also checks the close-combat reach without a weapon,
 * bullet use and hit chance for a gun, and the cases where an attack is refused. JUnit builds a
 * new instance for each test, so every test starts with fresh soldiers and an unworn knife.
 * Seeding RandomGenerator's shared Random makes the hit rolls repeatable.
 */
package com.myapp.game.jagged.model.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.myapp.game.jagged.model.actors.SkillSetBuilder;
import com.myapp.game.jagged.model.actors.Soldier;
import com.myapp.game.jagged.model.items.Inventory.Slot;
import com.myapp.game.jagged.model.items.weapon.CloseCombatWeapon;
import com.myapp.game.jagged.model.items.weapon.ProjectileClip;
import com.myapp.game.jagged.model.items.weapon.ProjectileWeapon;
import com.myapp.game.jagged.model.items.weapon.Weapon;

import org.junit.jupiter.api.Test;

class AttackEventTest {

	private final Soldier attacker = new Soldier("Ivan", new SkillSetBuilder(3, 70).build());
	private final Soldier target = new Soldier("Fox", new SkillSetBuilder(3, 70).build());
	private final CloseCombatWeapon knife = new CloseCombatWeapon("Knife", 30, 80);

	@Test
	void closeCombatHitCostsApWearsTheWeaponAndHurtsTheTarget() {
		attacker.getInventory().putItem(Slot.PRIMARY_HAND, knife);
		// With seed 1 and these skills the roll is expected to hit, which assertHit relies on.
		RandomGenerator.getRandom().setSeed(1);

		new AttackEvent(attacker, target, 1f).attack();

		assertHit(knife);
	}

	@Test
	void aMissRecordsAMissDistanceAndSparesTheTarget() {
		// The test expects a miss without seeding the generator, so a third argument of 0 must
		// make a hit impossible.
		CloseCombatWeapon bluntKnife = new CloseCombatWeapon("Blunt knife", 30, 0);
		// The knife sits in a pocket, not a hand, yet its condition is expected to drop, so the
		// strategy finds it there.
		attacker.getInventory().putItem(Slot.POCKET_1, bluntKnife);
		AttackEvent event = new AttackEvent(attacker, target, 1f);

		// Calling the strategy directly yields the AttackImpact before it is applied, so the test
		// can inspect it; affect then applies it to the event.
		AttackImpact impact = new CloseCombatAttackStrategy().attack(event);
		impact.affect(event);

		assertTrue(impact.hasMissedTarget());
		assertTrue(impact.getMissDistance() > 0f);
		assertEquals(target.getHP().getMaxValue(), target.getHP().getPoints());
		// A miss still costs AP and wears the weapon, while the target's HP stays at its maximum.
		assertTrue(attacker.getAP().getPoints() < attacker.getAP().getMaxValue());
		assertTrue(bluntKnife.getCondition().getValue() < bluntKnife.getCondition().getMaximum());
	}

	@Test
	void bareHandsReachOnlyWithinCloseCombatRange() {
		// With no weapon in hand the attacker fights bare-handed, and 1.5 is still within reach.
		AttackEvent event = new AttackEvent(attacker, target, 1.5f);
		assertTrue(event.isAttackPossible());
		event.attack();
		assertTrue(attacker.getAP().getPoints() < attacker.getAP().getMaxValue());

		event.setDistance(1.6f);
		// Holding a knife does not extend the reach to 1.6.
		attacker.getInventory().putItem(Slot.PRIMARY_HAND, knife);
		assertFalse(event.isAttackPossible());
	}

	@Test
	void aGunshotSpendsABulletCostsApWearsTheGunAndHurtsTheTarget() {
		ProjectileWeapon colt = new ProjectileWeapon("Colt", 40, 70, 6, 10);
		// The reload fills the gun to 6, so one shot must leave 5.
		colt.reload(new ProjectileClip("Colt", 2));
		attacker.getInventory().putItem(Slot.PRIMARY_HAND, colt);
		RandomGenerator.getRandom().setSeed(1);

		new AttackEvent(attacker, target, 8f).attack();

		assertEquals(5, colt.getBullets().getValue());
		assertHit(colt);
	}

	@Test
	void shotsHitLessOftenBeyondRangeAndMoreOftenForBetterMarksmen() {
		ProjectileWeapon colt = new ProjectileWeapon("Colt", 40, 70, 6, 10);
		// Setting the bullet count loads the gun without a clip.
		colt.getBullets().setValue(6);
		attacker.getInventory().putItem(Slot.PRIMARY_HAND, colt);
		Soldier marksman = new Soldier("Hawk", new SkillSetBuilder(3, 90).build());
		// The marksman holds the same Colt, so only the skill differs between the two estimates.
		marksman.getInventory().putItem(Slot.PRIMARY_HAND, colt);
		ProjectileWeaponAttackStrategy strategy = new ProjectileWeaponAttackStrategy();

		// calculateHitProbability rolls nothing, so equal inputs give equal results and the values
		// can be compared directly.
		float atRange = strategy.calculateHitProbability(new AttackEvent(attacker, target, 10f));
		float beyondRange = strategy.calculateHitProbability(new AttackEvent(attacker, target, 11f));
		float atLimit = strategy.calculateHitProbability(new AttackEvent(attacker, target, 12f));
		// Within the range of 10 the distance does not change the chance: 2 and 10 give the same
		// value.
		assertEquals(atRange, strategy.calculateHitProbability(new AttackEvent(attacker, target, 2f)));
		// Beyond the range the chance keeps falling with distance but stays above zero at 12.
		assertTrue(atRange > beyondRange && beyondRange > atLimit && atLimit > 0f);
		assertTrue(strategy.calculateHitProbability(new AttackEvent(marksman, target, 10f)) > atRange);
	}

	@Test
	void anImpossibleAttackIsRefused() {
		assertImpossible(new AttackEvent(attacker, null, 1f));
		// A negative distance is refused like a missing target.
		assertImpossible(new AttackEvent(attacker, target, -1f));

		ProjectileWeapon colt = new ProjectileWeapon("Colt", 40, 70, 6, 10);
		attacker.getInventory().putItem(Slot.PRIMARY_HAND, colt);
		// An unloaded gun cannot fire, even well within range.
		assertImpossible(new AttackEvent(attacker, target, 5f));
		colt.getBullets().setValue(6);
		// For a range of 10 the reach ends at 12: 12 is allowed and 12.1 is refused.
		assertTrue(new AttackEvent(attacker, target, 12f).isAttackPossible());
		assertImpossible(new AttackEvent(attacker, target, 12.1f));

		target.getHP().setPoints(0);
		assertImpossible(new AttackEvent(attacker, target, 1f));
		// A soldier with 0 HP can neither be attacked nor attack.
		assertImpossible(new AttackEvent(target, attacker, 1f));
		attacker.getCP().setPoints(0);
		// An attacker with 0 CP is refused even against a fresh target.
		assertImpossible(new AttackEvent(attacker, new Soldier("Eve", new SkillSetBuilder(50).build()), 1f));
	}

	/**
	 * A hit costs AP, wears the weapon and lowers both HP and CP of the target.
	 */
	private void assertHit(Weapon weapon) {
		assertTrue(attacker.getAP().getPoints() < attacker.getAP().getMaxValue());
		assertTrue(weapon.getCondition().getValue() < weapon.getCondition().getMaximum());
		assertTrue(target.getHP().getPoints() < target.getHP().getMaxValue());
		assertTrue(target.getCP().getPoints() < target.getCP().getMaxValue());
	}

	/**
	 * A refused attack must be reported by isAttackPossible and must also throw
	 * IllegalStateException from attack.
	 */
	private static void assertImpossible(AttackEvent event) {
		assertFalse(event.isAttackPossible());
		assertThrows(IllegalStateException.class, event::attack);
	}
}
