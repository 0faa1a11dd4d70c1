/*
 * Static helpers that check arguments and convert between fractions and whole percents. The checks
 * throw IllegalArgumentException with the argument's name quoted in the message, and the
 * conversions use a factor of 100.
 */
package com.myapp.game.jagged.model;

public final class Util {
	
	public static final float PERCENT_FACTOR = 100f;

	protected Util() {
		throw new IllegalStateException("Class '" + Util.class + "' must not be instanciated!");
	}
	
	public static void ensureNotNull(String argName, Object arg) {
		if (arg == null) {
			throw new IllegalArgumentException(nameArgument(argName) + " must not be null!");
		}
	}

	private static String nameArgument(String argName) {
		return "Argument '" + argName + "'";
	}
	
	/**
	 * The result is rounded to the nearest int, so 0.456 becomes 46, and percentToValue turns 46
	 * back into 0.46; a round trip can therefore lose precision.
	 */
	public static int valueToPercent(float value) {
		return Math.round(PERCENT_FACTOR * value);
	}
	
	public static float percentToValue(int percent) {
		return percent / PERCENT_FACTOR;
	}

	public static void ensureNotLessThan(Number minimum, Number val, String name) {
		ensureNotNull("minimum", minimum);
		ensureNotNull("value", val);
		// Both numbers are compared as doubles, so an Integer minimum works against a Float value,
		// and a value equal to the minimum passes.
		if (minimum.doubleValue() <= val.doubleValue()) {
			return;
		}
		
		String msg = nameArgument(name) + " (" + val + ") ";
		msg = msg + "must not be less than '" + minimum + "'!";
		throw new IllegalArgumentException(msg);
	}

}
