package com.myapp.game.jagged.model.items;

import com.myapp.game.jagged.model.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The inventory combines a set of slots and maps items to them. Each slot can
 * hold a single item.<br>
 * Therefore, each item can be selected easily via its slot.
 */
public final class Inventory {
	/**
	 * A place in the inventory. Each of those places can hold a single
	 * {@link Item}.
	 */
	public enum Slot {
		/**
		 * EnumMap iterates in this declaration order. items(), getUsedSlots(), visitItems() and
		 * getFreeSlots() all list slots in this order.
		 */
		PRIMARY_HAND, SECONDARY_HAND, POCKET_1, POCKET_2, JACKET_1, JACKET_2
	}

	/**
	 * @see Inventory#visitItems(com.myapp.game.jagged.model.items.Inventory.Visitor)
	 */
	public interface Visitor {
		void visit(Inventory.Slot slot, Item item);
	}

	/**
	 * Maps each used slot to its item.
	 */
	private final Map<Slot, Item> items = Collections.synchronizedMap(new EnumMap<Slot, Item>(
			Slot.class));
	/**
	 * These are live views of the map, so they reflect later puts and removes. They are wrapped so
	 * callers cannot change the inventory through them. Per Collections.synchronizedMap, iterating
	 * a view is atomic only while holding the map's lock.
	 */
	private final Collection<Slot> unmodifiableKeys = Collections.unmodifiableCollection(items
			.keySet());
	private final Collection<Item> unmodifiableValues = Collections.unmodifiableCollection(items
			.values());

	public boolean isEmpty() {
		return items.isEmpty();
	}

	/**
	 * Checks weather an item is contained here.
	 * 
	 * @param item
	 *            item to look for
	 * @return <code>true</code> if it is found, <code>false</code> if not
	 * 
	 * @throws NullPointerException
	 *             if the item is <code>null</code>
	 */
	public boolean containsItem(Item item) {
		Util.ensureNotNull("item", item);

		// Matching uses the item's equals, not identity.
		return items.containsValue(item);
	}

	/**
	 * Returns the number of stored items.
	 * 
	 * @return the number of slots holding an item
	 */
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Returns an item that is found via the selected slot.
	 * 
	 * @param key
	 *            the initalized slot to find an item
	 * @return the item which was registered with that slot
	 * 
	 * @throws NullPointerException
	 *             if the key is <code>null</code>
	 */
	public Item getItem(Slot key) {
		Util.ensureNotNull("key", key);

		return items.get(key);
	}

	/**
	 * Checks weather an item was put at the specified slot.
	 * 
	 * @param slot
	 *            which slot to check
	 * @return <code>true</code> if and only if there is an item at the slot
	 * @throws NullPointerException
	 *             if the argument is <code>null</code>
	 */
	public boolean containsItemAt(Slot slot) {
		Util.ensureNotNull("slot", slot);

		// A null result means an empty slot, because putItem never stores null values.
		return null != getItem(slot);
	}

	/**
	 * Removes an item from the inventory according to its slot.
	 * 
	 * @param key
	 *            the initalized slot to find an item
	 * 
	 * @return the removed item
	 * 
	 * @throws NullPointerException
	 *             if the argument is <code>null</code>
	 */
	public Item removeItem(Slot key) {
		Util.ensureNotNull("key", key);

		// Returns null if the slot held nothing.
		return items.remove(key);
	}

	/**
	 * Removes one ore more items from the inventory that are
	 * {@linkplain Object#equals(Object) equal} to the given item.
	 * 
	 * @param item
	 *            the item to remove
	 * @return <code>true</code> if and only if one ore more items have been
	 *         removed
	 */
	public boolean removeItem(Item item) {
		Util.ensureNotNull("item", item);

		Set<Map.Entry<Slot, Item>> es = items.entrySet();
		boolean removedAtLeastOnce = false;
		Iterator<Map.Entry<Slot, Item>> itr = es.iterator();
		// Removing through the iterator avoids a ConcurrentModificationException. Every equal
		// entry is removed, not just the first. Values are never null, since putItem rejects them.
		while (itr.hasNext()) {
			Map.Entry<Slot, Item> e = itr.next();
			Item value = e.getValue();
			if (value.equals(item)) {
				removedAtLeastOnce = true;
				itr.remove();
			}
		}
		return removedAtLeastOnce;
	}

	/**
	 * Stores an item at the specified slot.
	 * 
	 * @param key
	 *            the slot to associate with the item
	 * @param value
	 *            an existing item to store
	 * 
	 * @return the item that was bound to the slot that was replaced. This might
	 *         be <code>null</code>.
	 * @throws NullPointerException
	 *             if an argument is <code>null</code>
	 */
	public Item putItem(Slot key, Item value) {
		Util.ensureNotNull("key", key);
		Util.ensureNotNull("value", value);
		// ensure that the item is contains only once in the inventory
		removeItem(value);
		// The earlier removal moves an item rather than duplicating it. Re-putting an item into
		// the slot it already occupies returns null, not the item itself.
		return items.put(key, value);
	}

	/**
	 * Returns all items stored in the inventory. The returned collection cannot
	 * be modified.
	 * 
	 * @return an unmodifiable collection of all stored items. There can be no
	 *         <code>null</code> entries.
	 */
	public Collection<Item> items() {
		return unmodifiableValues;
	}

	/**
	 * Returns all slots that are currently used. These are those slots
	 * registered in this inventory. <br>
	 * The collection returned by this method cannot be modified.
	 * 
	 * @return an unmodifiable collection of all used slots
	 * @see #getFreeSlots()
	 */
	public Collection<Slot> getUsedSlots() {
		return unmodifiableKeys;
	}

	/**
	 * Gets all slots that are currently free. These are those that are not
	 * registered in this inventory.<br>
	 * The collection returned by this method can be modified!
	 * 
	 * @return a modifiable collection of all free slots
	 * @see #getUsedSlots()
	 */
	public Collection<Slot> getFreeSlots() {
		// A fresh list on each call, so callers may change it freely.
		Collection<Slot> free = new ArrayList<Slot>(Arrays.asList(Slot.values()));

		// remove all entries that are used in this inventory
		free.removeAll(items.keySet());

		return free;
	}

	/**
	 * Checks, weather a specified slot is empty. An empty slot is defined to
	 * have no item associated to it.
	 * 
	 * @param slot
	 *            which slot to check
	 * @return <code>true</code> if and only if the selected slot is not bound to
	 *         an item
	 * @throws NullPointerException
	 *             if a required argument is <code>null</code>
	 */
	public boolean isFree(Slot slot) {
		Util.ensureNotNull("slot", slot);

		return !items.containsKey(slot);
	}

	/**
	 * Visits all items with the specified visitor. All items that are
	 * identified via their slots are visited.
	 * 
	 * @param visitor
	 *            which visitor shall get the items
	 * 
	 * @throws NullPointerException
	 *             if the parameter is <code>null</code>
	 */
	public void visitItems(Visitor visitor) {
		Util.ensureNotNull("visitor", visitor);

		Iterator<Map.Entry<Slot, Item>> iterator = items.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Slot, Item> next = iterator.next();
			visitor.visit(next.getKey(), next.getValue());
		}
	}

	/**
	 * Clears the inventory.
	 * 
	 * @return the removed items.
	 */
	public Set<Item> clear() {
		// The copy must be taken before clear(), because unmodifiableValues is a live view that
		// would be empty afterwards. Equal items collapse into one set entry.
		Set<Item> removed = new HashSet<Item>(unmodifiableValues);
		items.clear();
		return removed;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Inventory");
		builder.append(unmodifiableValues);
		return builder.toString();
	}
}
