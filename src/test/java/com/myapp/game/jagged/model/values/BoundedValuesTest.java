/*
 * Checks that Amount, Condition and Points clamp every change to their bounds instead of failing.
 * Out-of-range results are moved to the nearest bound, and only invalid bounds throw.
 */
package com.myapp.game.jagged.model.values;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BoundedValuesTest {

	@Test
	void amountStaysWithinItsBounds() {
		// The arguments are minimum 2, maximum 10 and start 5; 5 - 4 = 1 is clamped to 2.
		Amount amount = new Amount(2, 10, 5);
		amount.addAmount(-4);
		assertEquals(2, amount.getValue());
		amount.setValue(11);
		assertEquals(10, amount.getValue());
		// A start value below the minimum is raised to it.
		assertEquals(2, new Amount(2, 10, -1).getValue());
		// A minimum above the maximum is refused, and so is a single argument of 0.
		assertThrows(IllegalArgumentException.class, () -> new Amount(5, 4));
		assertThrows(IllegalArgumentException.class, () -> new Amount(0));
	}

	@Test
	void conditionStaysWithinItsBoundsAsValueAndAsPercent() {
		Condition condition = new Condition(20, 80, 50);
		// The bounds are 20 to 80 percent; 50 + 45 = 95 is capped at 80.
		assertEquals(80, condition.incrementPercent(45));
		condition.setPercent(10);
		// 10 percent is raised to the minimum of 20, which reads as 0.2.
		assertEquals(0.2f, condition.getValue());
		assertEquals(0.8f, condition.incrementValue(2f));
		condition.setValue(0.5f);
		assertEquals(50, condition.getPercent());
	}

	@Test
	void pointsStayBetweenZeroAndTheirMaximum() {
		// Points gets its maximum from getMaxValue, here fixed at 40 by an anonymous subclass.
		Points points = new Points() {
			@Override
			public int getMaxValue() {
				return 40;
			}
		};
		// setToMaximum returns the same Points, so add can be chained; 40 + 5 stays at 40.
		points.setToMaximum().add(5);
		assertEquals(40, points.getPoints());
		// Subtracting more than is held floors the points at 0, which counts as empty.
		points.subtract(50);
		assertEquals(0, points.getPoints());
		assertTrue(points.isEmpty());
	}
}
