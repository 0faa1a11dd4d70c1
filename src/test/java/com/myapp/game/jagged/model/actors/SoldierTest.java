/*
 * Checks that a new soldier starts with its skill values, full HP and CP, and AP derived from
 * them, and that AP is recomputed as HP and CP drop. Also checks that random skills scatter around
 * an average, and that the name and skill set are required.
 */
package com.myapp.game.jagged.model.actors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.myapp.game.jagged.model.values.Condition;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SoldierTest {

	@Test
	void soldierStartsFullWithItsSkillsAndApFollowsHealthConditionAndAgility() {
		Soldier soldier = new Soldier("Ivan", new SkillSetBuilder(3, 60).build());

		assertEquals(3, soldier.getSkills().getExperience().getValue());
		for (Condition skill : soldier.getSkills().getMap().values()) {
			assertEquals(60, skill.getPercent());
		}
		// The builder's percent, 60, also sets the HP maximum, and the soldier starts at it.
		assertEquals(60, soldier.getHP().getPoints());
		assertEquals(100, soldier.getCP().getPoints());
		assertEquals(36, soldier.getAP().getPoints()); // 0.6 agility * 0.6 health * 1.0 condition

		// AP is not stored separately; lowering HP and CP is enough to lower it.
		soldier.getHP().subtract(30);
		soldier.getCP().subtract(50);
		assertEquals(9, soldier.getAP().getPoints()); // 0.6 * 0.3 * 0.5

		soldier.setTeam(Team.RED);
		soldier.getSalary().setValue(500);
		assertEquals(Team.RED, soldier.getTeam());
		assertEquals(500, soldier.getSalary().getValue());
	}

	@Test
	void randomSkillsStayAroundTheAverage() {
		// The builder shares one Random, so seeding it makes the drawn skills repeatable.
		SkillSetBuilder.getRandom().setSeed(7);
		SkillSet skills = new SkillSetBuilder().withRandomValues(50).build();

		Set<Integer> percents = new HashSet<>();
		for (Condition skill : skills.getMap().values()) {
			assertTrue(Math.abs(skill.getPercent() - 50) <= SkillSetBuilder.RANDOM_PLUSMINUS, skill.toString());
			percents.add(skill.getPercent());
		}
		// At least two distinct percents show that the skills are not all set to the average.
		assertTrue(percents.size() > 1);
	}

	@Test
	void nameAndSkillsAreRequired() {
		// Both a null name and a null skill set are refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new Soldier(null, new SkillSetBuilder(50).build()));
		assertThrows(IllegalArgumentException.class, () -> new Soldier("Ivan", null));
	}
}
