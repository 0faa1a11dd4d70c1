package com.myapp.game.jagged.model.values;

/**
 * Points ranging from 0 to getMaxValue0(). Subclasses may override getMaxValue to set the maximum.
 */
public class Points {
	private static final int SMALLEST_POSSIBLE_MAXIMUM = 1;
	private static final int DEFAULT_MAXIMUM = 100;
	/**
	 * Starts at 0.
	 */
	private int value;

	/**
	 * Sets the new value to {@link #getMaxValue()}.
	 * 
	 * @return self if requested
	 */
	public final Points setToMaximum() {
		setPoints(getMaxValue0());
		return this;
	}

	public final Points subtract(int points) {
		// A negative argument adds. The result is clamped to 0..maximum.
		setPoints(value - points);
		return this;
	}

	public final Points add(int points) {
		setPoints(value + points);
		return this;
	}

	public final Points setPoints(int points) {
		int val = points;
		int max = getMaxValue0();
		int min = 0;
		// Values above the maximum become the maximum, and anything at or below 0 becomes 0.
		if (val > max) {
			val = max;
		}
		if (val <= min) {
			val = min;
		}

		value = val;
		return this;
	}

	/**
	 * Takes the value of {@link #getMaxValue()} - and ensures it to be at least
	 * {@link #SMALLEST_POSSIBLE_MAXIMUM}.
	 * 
	 * @return the highest value that will be allowed.
	 */
	final int getMaxValue0() {
		int maxValue = getMaxValue();
		// Guards against an overriding getMaxValue that returns less than 1.
		return Math.max(SMALLEST_POSSIBLE_MAXIMUM, maxValue);
	}

	/**
	 * Queries the maximum value. The minimum is always treated as 0. The
	 * maximum used for calculation is at least
	 * {@link #SMALLEST_POSSIBLE_MAXIMUM}.
	 * 
	 * @return defaults to {@link #DEFAULT_MAXIMUM} and should not be less than
	 *         {@link #SMALLEST_POSSIBLE_MAXIMUM}
	 */
	public int getMaxValue() {
		return DEFAULT_MAXIMUM;
	}

	public final boolean isEmpty() {
		return getPoints() < 1;
	}

	public final int getPoints() {
		int maxValue = getMaxValue0();

		// getMaxValue is overridable, so the maximum may now be lower than when value was set.
		// Reading trims the stored value to it.
		if (value > maxValue) {
			value = maxValue;
		}

		return value;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(value);
		return builder.toString();
	}
}
