/*
 * Checks RandomGenerator's dice and value helpers: results stay within their ranges, drop-best and
 * drop-worst keep the right dice, and bad arguments are refused. The dice tests reseed the shared
 * Random so that individual rolls and combined rolls see the same numbers.
 */
package com.myapp.game.jagged.model.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class RandomGeneratorTest {

	/**
	 * Any fixed seed works; it only has to be the same for every replay.
	 */
	private static final long SEED = 11;

	@Test
	void diceAndRandomValuesStayInTheirRange() {
		for (int i = 0; i < 200; i++) {
			int sum = RandomGenerator.rollDice(3, 6);
			assertTrue(sum >= 3 && sum <= 18, "3d6: " + sum);
			// With a centre of 0.5 and a spread of 0.25 the value must stay within 0.25 to 0.75.
			float value = RandomGenerator.randomizeValue(3, 2, 0.5f, 0.25f);
			assertTrue(value >= 0.25f && value <= 0.75f, "value: " + value);
			float next = RandomGenerator.nextRandomFloat();
			assertTrue(next >= 0f && next < 1f, "float: " + next);
		}
	}

	@Test
	void dropBestAndDropWorstKeepTheRightDice() {
		// The five single rolls replay the dice that the drop methods roll after the same reseed,
		// so sorting them shows which dice each method should keep.
		List<Integer> dice = rollSeeded(5, 6);
		Collections.sort(dice);

		RandomGenerator.getRandom().setSeed(SEED);
		// Dropping the best 2 of 5 keeps the three lowest, dice 0 to 2 of the sorted list.
		assertEquals(dice.get(0) + dice.get(1) + dice.get(2), RandomGenerator.rollDiceDropBest(5, 6, 2));

		RandomGenerator.getRandom().setSeed(SEED);
		// Dropping the worst 2 keeps the three highest, dice 2 to 4.
		assertEquals(dice.get(2) + dice.get(3) + dice.get(4), RandomGenerator.rollDiceDropWorst(5, 6, 2));
	}

	@Test
	void argumentsOutOfRangeAreRefused() {
		// Zero dice and a single face are both refused.
		assertThrows(IllegalArgumentException.class, () -> RandomGenerator.rollDice(0, 6));
		assertThrows(IllegalArgumentException.class, () -> RandomGenerator.rollDice(2, 1));
		// Dropping both of 2 dice would leave none, so it is refused, as is a negative drop count.
		assertThrows(IllegalArgumentException.class, () -> RandomGenerator.rollDiceDropBest(2, 6, 2));
		assertThrows(IllegalArgumentException.class, () -> RandomGenerator.rollDiceDropWorst(2, 6, -1));
		assertThrows(IllegalArgumentException.class, () -> RandomGenerator.randomizeValue(0, 6, 1f, 0.5f));
	}

	private static List<Integer> rollSeeded(int count, int faces) {
		RandomGenerator.getRandom().setSeed(SEED);
		List<Integer> dice = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			dice.add(RandomGenerator.rollDice(1, faces));
		}
		return dice;
	}
}
