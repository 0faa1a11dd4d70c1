package com.myapp.game.jagged.model.values;

import com.myapp.game.jagged.model.Util;

/**
 * A conditional value defines a numerical value in a range from
 * {@link Condition#getMinimum()} to {@link Condition#getMaximum()}.
 * 
 * @see Amount
 */
public final class Condition {

	/**
	 * The default maximum value for any percent. The value is <i>1.0f</i>.
	 */
	public static final float DEFAULT_MAX_VALUE = 1.0f;

	/**
	 * The default minimum value. The value is <i>0.0f</i>.
	 */
	public static final float DEFAULT_MIN_VALUE = 0.0f;

	/**
	 * Percent forms of the default bounds are derived through Util when the class loads.
	 */
	public static final int DEFAULT_MAX_PERCENT = Util.valueToPercent(DEFAULT_MAX_VALUE);

	public static final int DEFAULT_MIN_PERCENT = Util.valueToPercent(DEFAULT_MIN_VALUE);

	/**
	 * The minimum value, initialized with
	 * {@link #Condition(float, float, float)}, never changed.
	 * 
	 * @see #getMinimum()
	 * @see #Condition(float, float, float)
	 */
	private final float minimum;

	/**
	 * The maximum value, initialized with
	 * {@link #Condition(float, float, float)}, never changed.
	 * 
	 * @see #getMaximum()
	 * @see #Condition(float, float, float)
	 */
	private final float maximum;

	/**
	 * Holds the current value.
	 * 
	 * @see #getValue()
	 * @see #Condition(float, float, float)
	 */
	private float value;

	/**
	 * The value of this {@code Condition} will range from minVal to maxVal.
	 * 
	 * @param minVal
	 *            the minimum bound for the value of this {@code Condition}
	 * @param maxVal
	 *            the maximum bound for the value of this {@code Condition}
	 * @param val
	 *            an initial value. If the value is smaller than
	 *            {@code minVal},{@code minVal} is assumed. If the initial value
	 *            is greater than maxVal, maxVal is set.
	 */
	public Condition(float minVal, float maxVal, float val) {
		// Bounds must be assigned before setValue, which reads them. Their order is not checked;
		// if minVal exceeds maxVal, the maximum clamp runs last and wins.
		this.minimum = minVal;
		this.maximum = maxVal;
		setValue(val);
	}

	/**
	 * Initializes the value which can be queried with {@link #getPercent()}.
	 * For further information see {@link #Condition(float, float, float)}
	 * 
	 * @param min
	 *            minimum value for this Condition in percent
	 * @param max
	 *            maximum value for this Condition in percent
	 * @param start
	 *            the current value in percent
	 */
	public Condition(int min, int max, int start) {
		// Each of the three percentages is converted to a value separately.
		this(Util.percentToValue(min), Util.percentToValue(max), Util.percentToValue(start));
	}

	/**
	 * Constructor for a ranged {@code Condition}. The current value defaults to
	 * the maximum value.
	 * 
	 * @param minValue
	 *            minimum value for this Condition
	 * @param maxValue
	 *            maximum value for this Condition
	 */
	public Condition(float minValue, float maxValue) {
		// Starts at the maximum.
		this(minValue, maxValue, maxValue);
	}

	/**
	 * A useful shortcut.
	 * 
	 * @param min
	 *            minimum value for this Condition in percent
	 * @param max
	 *            maximum value for this Condition in percent
	 */
	public Condition(int min, int max) {
		// Like the float variant, this starts at the maximum.
		this(Util.percentToValue(min), Util.percentToValue(max));
	}

	/**
	 * Constructor for a {@code Condition} with a specified {@code value} where
	 * the value will range from {@link #DEFAULT_MIN_VALUE} to
	 * {@link #DEFAULT_MAX_VALUE}.
	 * 
	 * @param val
	 *            the default value of this Condition
	 */
	public Condition(float val) {
		// Range 0..1.
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE, val);
	}

	/**
	 * A useful shortcut.
	 * 
	 * @param percent
	 *            the initial value of this Condition in percent
	 */
	public Condition(int percent) {
		this(Util.percentToValue(percent));
	}

	/**
	 * Constructor for a {@code Condition} where the default value is set to 1,
	 * will range from 0 to 1.
	 */
	public Condition() {
		// Range 0..1, starting at 1.
		this(DEFAULT_MAX_VALUE);
	}

	/**
	 * @return the current Value between the minimum and maximum
	 */
	public float getValue() {
		return value;
	}

	public int getPercent() {
		return Util.valueToPercent(getValue());
	}
	
	/**
	 * Sets the current value given on a percent-basis.
	 * 
	 * @param percent
	 *            the new value in percent format
	 */
	public void setPercent(int percent) {
		// The converted value is clamped like any other value.
		float val = Util.percentToValue(percent);
		setValue(val);
	}

	/**
	 * Sets this {@code Condition}'s value so it will be greater than or equal
	 * to the lower bound and lower than or equal to the upper bound. A value
	 * smaller than the lower bound will be set to the minimum. The same applies
	 * to a value greater than the upper bound.
	 * 
	 * @param val
	 *            the new value
	 */
	public void setValue(float val) {
		float newVal = val;
		// Comparisons with NaN are false, so a NaN argument passes both clamps and is stored as
		// is.
		if (newVal < getMinimum()) {
			newVal = getMinimum();
		}
		if (newVal > getMaximum()) {
			newVal = getMaximum();
		}
		value = newVal;
	}

	/**
	 * Adds an amount to the value of this {@code Condition}. This method
	 * ensures the value can not go beyond this {@code Condition}'s
	 * {@link #getMinimum()} and {@link #getMaximum()}.
	 * 
	 * @param addend
	 *            the {@code value} of this {@code Condition} will be increased
	 *            by this float value. Can be negative.
	 * @return the new value
	 */
	public float incrementValue(float addend) {
		// Returns the clamped result. Example: 0.9 in 0..1 plus 0.3 gives 1.0.
		setValue(getValue() + addend);
		return getValue();
	}

	/**
	 * Works in percent like {@link #incrementValue(float)}.
	 * 
	 * @param addend
	 *            the {@code value} of this {@code Condition} will be increased
	 *            by this value. Can be negative.
	 * @return the new value in percent format
	 */
	public int incrementPercent(int addend) {
		// The percentage is converted first, so clamping happens in value units. The return value
		// is converted back through getPercent.
		float addendValue = Util.percentToValue(addend);
		float newValue = getValue() + addendValue;
		setValue(newValue);
		return getPercent();
	}

	/**
	 * @return the lower boundary of this {@code Condition}'s {@code value}
	 */
	public float getMinimum() {
		return minimum;
	}

	/**
	 * @return the upper boundary of this {@code Condition}'s {@code value}
	 */
	public float getMaximum() {
		return maximum;
	}

	/**
	 * @return the lower boundary of this {@code Condition}'s {@code percent}
	 */
	public int getMinimumPercent() {
		return Util.valueToPercent(getMinimum());
	}

	/**
	 * @return the upper boundary of this {@code Condition}'s {@code percent}
	 */
	public int getMaximumPercent() {
		return Util.valueToPercent(getMaximum());
	}

	@Override
	public String toString() {
		return getPercent() + "%";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// floatToIntBits keeps hashCode consistent with equals, which compares bits.
		result = prime * result + Float.floatToIntBits(maximum);
		result = prime * result + Float.floatToIntBits(minimum);
		result = prime * result + Float.floatToIntBits(value);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		return valuesAreEqual((Condition) obj);
	}

	/**
	 * Tests all values for equality.
	 * 
	 * @param other
	 *            the other instance to test
	 * @return <code>true</code> if all values are equal, <code>false</code> if
	 *         not
	 */
	private boolean valuesAreEqual(Condition other) {
		// Bit comparison treats NaN as equal to NaN, but 0.0 and -0.0 as different.
		if (Float.floatToIntBits(maximum) != Float.floatToIntBits(other.maximum)) {
			return false;
		}
		if (Float.floatToIntBits(minimum) != Float.floatToIntBits(other.minimum)) {
			return false;
		}
		if (Float.floatToIntBits(value) != Float.floatToIntBits(other.value)) {
			return false;
		}
		return true;
	}
}
