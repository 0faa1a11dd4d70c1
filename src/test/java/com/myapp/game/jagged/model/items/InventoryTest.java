/*
 * Exercises Inventory through its slots: putting, looking up, visiting, removing and clearing
 * items. Also checks that putting an item that is already held moves it, and that items are told
 * apart by identity rather than by name.
 */
package com.myapp.game.jagged.model.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.myapp.game.jagged.model.actors.SkillSetBuilder;
import com.myapp.game.jagged.model.actors.Soldier;
import com.myapp.game.jagged.model.items.Inventory.Slot;
import com.myapp.game.jagged.model.items.weapon.CloseCombatWeapon;
import com.myapp.game.jagged.model.items.weapon.ProjectileClip;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class InventoryTest {

	@Test
	void carriesItemsInSlots() {
		Inventory inventory = new Soldier("Ivan", new SkillSetBuilder(50).build()).getInventory();
		Item knife = new CloseCombatWeapon("Knife", 30, 80);
		Item clip = new ProjectileClip("Colt", 2);

		// putItem returns the slot's previous item, null for an empty slot.
		assertNull(inventory.putItem(Slot.PRIMARY_HAND, knife));
		inventory.putItem(Slot.POCKET_1, clip);
		assertSame(knife, inventory.getItem(Slot.PRIMARY_HAND));
		assertTrue(inventory.containsItem(clip));
		// Only the set of used slots is compared, not its order.
		assertEquals(Set.of(Slot.PRIMARY_HAND, Slot.POCKET_1), Set.copyOf(inventory.getUsedSlots()));
		// Every slot not in use counts as free, here all slots but two.
		assertEquals(Slot.values().length - 2, inventory.getFreeSlots().size());

		Map<Slot, Item> visited = new EnumMap<>(Slot.class);
		// visitItems hands each used slot and its item to the callback.
		inventory.visitItems(visited::put);
		assertEquals(Map.of(Slot.PRIMARY_HAND, knife, Slot.POCKET_1, clip), visited);

		// Removing by slot returns the removed item; removing by item reports whether it was
		// found, so a second removal gives false.
		assertSame(clip, inventory.removeItem(Slot.POCKET_1));
		assertTrue(inventory.removeItem(knife));
		assertFalse(inventory.removeItem(knife));
		assertTrue(inventory.isEmpty());

		inventory.putItem(Slot.JACKET_1, knife);
		// clear returns the items it removed.
		assertEquals(Set.of(knife), inventory.clear());
		assertTrue(inventory.isFree(Slot.JACKET_1));
	}

	@Test
	void anItemPutTwiceMovesButEqualNamedItemsBothStay() {
		Inventory inventory = new Inventory();
		Item knife = new CloseCombatWeapon("Knife", 30, 80);

		inventory.putItem(Slot.PRIMARY_HAND, knife);
		// Putting the knife into a second slot moves it, so the first slot becomes empty and the
		// count stays at 1.
		inventory.putItem(Slot.POCKET_2, knife);
		assertEquals(1, inventory.getItemCount());
		assertFalse(inventory.containsItemAt(Slot.PRIMARY_HAND));
		assertSame(knife, inventory.getItem(Slot.POCKET_2));

		inventory.putItem(Slot.POCKET_1, new ProjectileClip("Colt", 2));
		// The two clips share a name but are distinct objects, so both stay.
		inventory.putItem(Slot.JACKET_1, new ProjectileClip("Colt", 2));
		assertEquals(3, inventory.getItemCount());
	}
}
