package com.myapp.game.jagged.model.event;

import com.myapp.game.jagged.model.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Generates pseudo-random events and some randomized behavior. <br>
 * {@link Random} is used as the source of randomness.
 */
public final class RandomGenerator {

	/**
	 * One shared generator serves every static method here. It has no fixed seed, so results
	 * differ from run to run.
	 */
	private static final Random RANDOM = new Random();

	/**
	 * Always throws, so this class is only used through its static methods.
	 */
	protected RandomGenerator() {
		throw new IllegalStateException(
				"Class '" + RandomGenerator.class + "' must not be instanciated!");
	}

	/**
	 * Generates a random value.<br>
	 * The randomization works as follows: <br>
	 * <i>diceCount</i> dice will be rolled, each having <i>dieFaces</i> faces.
	 * Then, the result will be normalized onto the ranges of
	 * <i>maxDeclination</i> and <i>refValue</i>.
	 * <p>
	 * Rolling 3d2 declination 0.25 ref value 0.5 will return a value between
	 * 0.25 and 0.75.
	 * 
	 * @param diceCount
	 *            the number of dice to roll, not <code>less than 1</code>
	 * @param dieFaces
	 *            how much different values for a single throw exist, not
	 *            <code>less than 2</code>
	 * @param refValue
	 *            the base value
	 * @param maxDeclination
	 *            how much the result shall differ from the given base value
	 *            towards each site. For example, if <i>refVal</i>=1 and
	 *            <i>maxDeclination</i>=.5, the result shall lie within
	 *            <i>0.5..1.5</i>.
	 * @return a result up to the maximum (<i>refVal+maxDeclination</i>),
	 *         depending on the chosen <i>diceCount</i> and <i>dieFaces</i>.
	 * @throws IllegalArgumentException
	 *             if a required argument is out of range
	 */
	public static float randomizeValue(int diceCount, int dieFaces, float refValue,
			float maxDeclination) {
		// The lowest possible sum, when every die shows 1. For 3d2 it is 3.
		int minimum = diceCount;
		// The highest possible sum, when every die shows its top face. For 3d2 it is 6. With valid
		// arguments the span maximum - minimum is diceCount*(dieFaces-1), at least 1, so the
		// division below never divides by zero. rollDice rejects invalid arguments before that
		// division runs.
		int maximum = dieFaces * diceCount;
		// make a random value between diceCount and dieFaces*diceCount
		int random = rollDice(diceCount, dieFaces);
		// now, this random value has to be normalized to
		// [0..1]*maxDeclination*2+refValue-maxDeclination.
		// for this, first normalize it to [0..1]
		float gaussian = (float) (random - minimum) / (maximum - minimum);
		// Worked example: 3d2 rolling 5 gives (5-3)/3 ≈ 0.667. With ref 0.5 and declination 0.25
		// the result is 0.25 + 0.667*0.5 ≈ 0.583.
		float minimumResult = refValue - maxDeclination;
		// now, calculate the result (by adding minimumResult)
		float declination = gaussian * 2 * maxDeclination;
		float theResult = minimumResult + declination;
		return theResult;
	}

	/**
	 * Rolls <i>diceCount</i> times the dice showing <i>dieFaces</i> faces, and
	 * returns the sum of the result. <br>
	 * For example, rolling 2 dice with 6 faces each yields a result between 2
	 * and 12, and all integer values within that range inclusive are possible.
	 * 
	 * @param diceCount
	 *            how often the die is to be rolled, <code>not less than
	 *            1</code>
	 * @param dieFaces
	 *            how much different values for a single throw exist, not
	 *            <code>less than 2</code>
	 * @return the result of this operation, <code>not less than diceCount</code> and
	 *         <code>not greater than diceCount*dieFaces</code>.
	 * @throws IllegalArgumentException
	 *             if a required argument is out of range
	 * @see #rollDiceDropBest(int, int, int)
	 */
	public static int rollDice(int diceCount, int dieFaces) {
		// arguments checking
		final int diceCountMin = 1;
		final int dieFacesMin = 2;
		// Both checks run before any die is rolled, so invalid arguments consume no random
		// numbers.
		Util.ensureNotLessThan(diceCountMin, diceCount, "diceCount");
		Util.ensureNotLessThan(dieFacesMin, dieFaces, "dieFaces");

		// aktuelle Wurfzahl wird gespeichert
		int result = 0;

		// so oft wird gewürfelt
		for (int i = 0; i < diceCount; i++) {
			// einen zufälligen Wert zwischen 1 und der Augenzahl
			// (einschließlich) erhalten
			int nextDie = 1 + getRandom().nextInt(dieFaces);

			// diesen Wurfwert zur aktuellen Wurfzahl addieren
			result += nextDie;
		}

		return result;
	}

	/**
	 * Wirft <i>diceCount</i> <i>dieFaces</i>-seitige Würfel und entfernt
	 * <i>dropCount</i> der besten Werte.
	 * 
	 * @param diceCount
	 *            so oft wird gewürfelt (nicht weniger als 1)
	 * @param dieFaces
	 *            Wert eines Würfels (nicht weniger als 2)
	 * @param dropCount
	 *            wie viele der besten Werte entfernt werden sollen
	 *            (nicht weniger als 0 und nicht größer als
	 *            <i>diceCount-1</i>)
	 * @return das Ergebnis der Operation, es wird kein negativer Wert
	 *         zurückgegeben
	 * @throws IllegalArgumentException
	 *             falls eine ungültige Kombination von Parametern übergeben wird
	 * @see #rollDice(int, int)
	 * @see #rollDiceDropWorst(int, int, int)
	 */
	public static int rollDiceDropBest(int diceCount, int dieFaces, int dropCount) {
		// Guarantees dropCount >= 0 and at least one kept die, which also forces diceCount >= 1.
		validateDropArgs(diceCount, dropCount);

		// The list is sorted ascending, so the highest dice sit at the end.
		final List<Integer> results = generateResultList(diceCount, dieFaces);

		// keep the worst diceCount-dropCount values by adding them
		int sum = 0;
		// Walks from the highest index down. j counts dice already seen, so the first dropCount
		// (the highest) are skipped. Example: sorted 2,3,5,6 with drop 1 skips 6 and returns 10.
		int i = diceCount - 1;
		int j = 0;
		while (i >= 0) {
			if (j >= dropCount) {
				sum += results.get(i);
			}
			i--;
			j++;
		}

		return sum;
	}

	/**
	 * Rolls <i>diceCount</i> dice with <code>dieFace</code> faces and drops the
	 * <i>dropCount</i> worst throws.
	 * 
	 * @param diceCount
	 *            how often the die shall be thrown, <code>not less than
	 *            1</code>
	 * @param dieFaces
	 *            value of a die, <code>not less than 2</code>
	 * @param dropCount
	 *            how many of the worst dice shall be dropped,
	 *            <code>not less than 0</code> and
	 *            <code>not greater than diceCount - 1</code>
	 * @return in every case a value grater than 0 as there must be at least 1
	 *         die left, for every dropped die a low die is dropped.
	 * @throws IllegalArgumentException
	 *             if an invalid combination of parameters is provided
	 * @see #rollDiceDropBest(int, int, int)
	 * @see #rollDice(int, int)
	 */
	public static int rollDiceDropWorst(int diceCount, int dieFaces, final int dropCount) {
		validateDropArgs(diceCount, dropCount);

		List<Integer> results = generateResultList(diceCount, dieFaces);

		// keep the best diceCount-dropCount values by adding them
		int sum = 0;
		// The ascending order puts the lowest dice at indices below dropCount. Example: sorted
		// 2,3,5,6 with drop 1 returns 3+5+6 = 14.
		for (int i = 0; i < diceCount; i++) {
			if (i >= dropCount) {
				sum += results.get(i);
			}
		}

		return sum;
	}

	/**
	 * diceCount itself is not checked here. Together, these two rules imply it is at least 1.
	 */
	private static void validateDropArgs(final int diceCount, final int dropCount) {
		// check requirements
		Util.ensureNotLessThan(1, diceCount - dropCount, "diceCount-dropCount");
		Util.ensureNotLessThan(0, dropCount, "dropCount");
	}

	private static List<Integer> generateResultList(final int diceCount, final int dieFaces) {
		List<Integer> results = new ArrayList<Integer>(diceCount);

		// throw the dice and save the results in an arraylist
		for (int i = 0; i < diceCount; i++) {
			// Each single roll also validates dieFaces and yields 1..dieFaces.
			int random = rollDice(1, dieFaces);
			results.add(random);
		}

		// sort them: "3,10,6,7" ==> "3,6,7,10"
		Collections.sort(results);
		return results;
	}

	/**
	 * Package-level access to the same shared instance used by every method.
	 */
	static Random getRandom() {
		return RANDOM;
	}

	/**
	 * Returns the next random number, between 0 (inclusive) and 1 (exclusive).
	 * 
	 * @return the next random number, useful for per 1 baseed rates
	 * @see Random#nextFloat()
	 */
	public static float nextRandomFloat() {
		return RANDOM.nextFloat();
	}
}
