/*
 * Checks ProjectileWeapon.reload against a ProjectileClip: an empty gun is filled and the clip
 * loses one reload. A gun that still holds bullets, a clip with another name and a clip with no
 * reloads are all refused and leave both objects unchanged.
 */
package com.myapp.game.jagged.model.items.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ProjectileWeaponTest {

	@Test
	void reloadFillsAnEmptyGunAndSpendsOneReload() {
		ProjectileWeapon colt = new ProjectileWeapon("Colt", 40, 70, 6, 10);
		ProjectileClip clip = new ProjectileClip("Colt", 2);

		// The empty gun is filled to its capacity of 6 and the clip drops from 2 reloads to 1.
		colt.reload(clip);

		assertEquals(6, colt.getBullets().getValue());
		assertEquals(1, clip.getReloads().getValue());
	}

	@Test
	void reloadIsRefusedForALoadedGunAnotherGunsClipOrAnEmptyClip() {
		ProjectileWeapon colt = new ProjectileWeapon("Colt", 40, 70, 6, 10);
		ProjectileClip clip = new ProjectileClip("Colt", 2);
		colt.getBullets().setValue(1);

		// One bullet left is enough to refuse the reload, so the clip keeps both reloads.
		colt.reload(clip);
		assertEquals(1, colt.getBullets().getValue());
		assertEquals(2, clip.getReloads().getValue());

		colt.getBullets().setValue(0);
		ProjectileClip magnumClip = new ProjectileClip("Magnum", 2);
		colt.reload(magnumClip);
		// A clip built without a reload count has none to give, so the gun stays empty.
		colt.reload(new ProjectileClip("Colt"));
		assertEquals(0, colt.getBullets().getValue());
		assertEquals(2, magnumClip.getReloads().getValue());
	}
}
