package com.myapp.game.jagged.model.values;

import com.myapp.game.jagged.model.Util;

/**
 * An amount defines a numerical value in a range from
 * {@link Amount#getMinValue()} to {@link Amount#getMaxValue()}.
 * 
 * @see Condition
 * @see #getValue()
 * @see #getMaxValue()
 */
public class Amount {
	/**
	 * The default maximum value.
	 */
	static final int DEFAULT_SIZE = 10;

	/**
	 * Maximum number of value items which shall NOT be exceeded at any time and
	 * must be equal to or grater than one.
	 * 
	 * @see #Amount(int)
	 */
	private final int maxValue;

	/**
	 * Minimum number of value items which shall NOT be decreased at any time
	 * and must be equal to or less than the {@link #maxValue maximum value}.
	 * 
	 * @see #Amount(int, int)
	 */
	private final int minValue;

	/**
	 * The current value. This value always lies within
	 * {@link #minValue}..{@link #maxValue}.
	 */
	private int value;

	/**
	 * Initializes this value by setting the maximum value to a
	 * {@link Amount#DEFAULT_SIZE default size} of 10 items. The current value
	 * defaulted to 0.
	 * 
	 * @see #Amount(int)
	 */
	public Amount() {
		this(DEFAULT_SIZE);
	}

	/**
	 * Initializes this amount by setting it to the specified maximum value. The
	 * minimum value is set to '0'. The current value defaulted to {@link #minValue}
	 * 
	 * @param maxVal
	 *            not less than one
	 */
	public Amount(int maxVal) {
		// Minimum 0, value 0.
		this(0, maxVal, 0);
	}

	/**
	 * Constructs this value with the specified bounds. The current value is set
	 * to the minimum.
	 * 
	 * @param minVal
	 *            the minimum value
	 * @param maxVal
	 *            not less than one, not less than <i>minVal</i>
	 */
	public Amount(int minVal, int maxVal) {
		this(minVal, maxVal, minVal);
	}

	public Amount(int minVal, int maxVal, int val) {
		// validate the bounds
		final int maxValDefault = 1;
		// maxVal must be at least 1 and at least minVal. minVal may be negative, and minVal ==
		// maxVal fixes the value.
		Util.ensureNotLessThan(maxValDefault, maxVal, "maxVal");
		Util.ensureNotLessThan(minVal, maxVal, "maxVal,minVal");

		// Bounds must be assigned before setValue, which clamps against them. An out-of-range val
		// is clamped, not rejected: Amount(0, 5, 9) holds 5.
		maxValue = maxVal;
		minValue = minVal;

		setValue(val);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns the maximum value. This value is initialized upon allocation and
	 * cannot be changed.
	 * 
	 * @return the maximum value
	 */
	public final int getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets this value. Sets this value with respect to the allowed range,
	 * {@link #minValue} to {@link #maxValue}.
	 * 
	 * @param val
	 *            a value that can be between {@link #minValue} to
	 *            {@link #maxValue} (inclusive). In case of underflow, the
	 *            {@link #minValue minimum value} is set and in case of overflow
	 *            the maximum value.
	 */
	public final void setValue(int val) {
		int newVal = val;
		// Because minValue <= maxValue is enforced, the two clamps never conflict.
		if (newVal < minValue) {
			newVal = minValue;
		}
		if (newVal > maxValue) {
			newVal = maxValue;
		}

		value = newVal;
	}

	/**
	 * Adds the specified value to this value. The resulting value will not be
	 * less than the {@link #getMinValue() minimum} or grater than the
	 * {@link #getMaxValue() maximum}.
	 * 
	 * @param val
	 *            value to add
	 */
	public final void addAmount(int val) {
		// The sum is clamped afterwards. Example: value 2 in 0..5 with addAmount(-4) gives 0.
		setValue(getValue() + val);
	}

	/**
	 * Returns the minimum value. This value is initialized upon
	 * allocation and cannot be changed.
	 * 
	 * @return the minimum value, in any case it is not greater than the
	 *         {@link #getMaxValue() maximum value}.
	 */
	public final int getMinValue() {
		return minValue;
	}

	@Override
	public String toString() {
		return value + "/" + maxValue;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal amounts hash alike.
		final int prime = 71;
		int result = 1;
		result = prime * result + maxValue;
		result = prime * result + minValue;
		result = prime * result + value;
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
		// An exact class match is required, so a subclass instance never equals a plain Amount
		// with the same values.
		if (getClass() != obj.getClass()) {
			return false;
		}
		return valuesAreEqual((Amount) obj);
	}

	/**
	 * Tests all values for equality.
	 * 
	 * @param other
	 *            the other instance to test
	 * @return <code>true</code> if all values are equal, <code>false</code> if
	 *         not
	 */
	private boolean valuesAreEqual(Amount other) {
		if (this.getMaxValue() != other.getMaxValue()) {
			return false;
		}
		if (this.getMinValue() != other.getMinValue()) {
			return false;
		}
		if (this.getValue() != other.getValue()) {
			return false;
		}
		return true;
	}
}
