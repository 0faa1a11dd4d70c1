package com.myapp.game.jagged.model.items;

import com.myapp.game.jagged.model.Util;
import com.myapp.game.jagged.model.values.Condition;

/**
 * An item that can be put into an {@link Inventory}. Each item has a name and
 * a condition.<br>
 * Items are compared by identity, so two items of the same name are distinct.
 */
public class Item {
	/**
	 * The human readable name.
	 */
	private final String name;

	/**
	 * How intact the item is, from 0 (broken) to 1 (new).
	 */
	private final Condition condition = new Condition();

	/**
	 * Creates a new item in perfect condition.
	 * 
	 * @param nameArg
	 *            a human readable name
	 */
	public Item(String nameArg) {
		// The name is checked before it is stored, so getName and toString never see null.
		Util.ensureNotNull("nameArg", nameArg);
		this.name = nameArg;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Returns the condition of this item, starting at its maximum.
	 * 
	 * @return the condition, from 0 to 1
	 */
	public final Condition getCondition() {
		// Always the same instance, not a copy, so wear applied through it stays on the item.
		return condition;
	}

	/**
	 * Only the name is printed, so distinct items with equal names look the same here.
	 */
	@Override
	public String toString() {
		return name;
	}
}
