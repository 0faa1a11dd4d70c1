/*
 * Runs a two-soldier duel to show how the library is driven: Ivan carries a knife, Fox a loaded
 * Colt with a spare clip. Two AttackEvents alternate until the event whose turn it is can no
 * longer attack. After every attack the Colt is offered a reload and both soldiers' state is
 * printed.
 */
import com.myapp.game.jagged.model.actors.SkillSetBuilder;
import com.myapp.game.jagged.model.actors.Soldier;
import com.myapp.game.jagged.model.event.AttackEvent;
import com.myapp.game.jagged.model.items.Inventory.Slot;
import com.myapp.game.jagged.model.items.weapon.CloseCombatWeapon;
import com.myapp.game.jagged.model.items.weapon.ProjectileClip;
import com.myapp.game.jagged.model.items.weapon.ProjectileWeapon;

/**
 * Plays the library's caller: a soldier with a knife and one with a gun fight
 * until no attack is possible any more.
 */
public class Skirmish {

	public static void main(String[] args) {
		Soldier ivan = new Soldier("Ivan", new SkillSetBuilder(3, 70).build());
		// Each of Fox's skills is drawn near 65, within SkillSetBuilder.RANDOM_PLUSMINUS, so runs
		// differ unless the builder's generator is seeded.
		Soldier fox = new Soldier("Fox", new SkillSetBuilder().withRandomValues(65).build());

		ivan.getInventory().putItem(Slot.PRIMARY_HAND, new CloseCombatWeapon("Knife", 15, 80));
		ProjectileWeapon colt = new ProjectileWeapon("Colt", 20, 70, 6, 10);
		ProjectileClip clip = new ProjectileClip("Colt", 2);
		// This fills the empty gun to 6 bullets and leaves the clip 1 reload.
		colt.reload(clip);
		fox.getInventory().putItem(Slot.PRIMARY_HAND, colt);
		fox.getInventory().putItem(Slot.POCKET_1, clip);

		AttackEvent[] turns = {new AttackEvent(ivan, fox, 1f), new AttackEvent(fox, ivan, 1f)};
		// The loop stops at the first refused turn, for example when a soldier's HP or CP reaches
		// 0 or Fox's gun is empty, even if the other soldier could still attack.
		for (int i = 0; turns[i % 2].isAttackPossible(); i++) {
			turns[i % 2].attack();
			// A reload is refused while the gun still holds bullets, so this only refills an
			// emptied Colt, and only while the clip has reloads left.
			colt.reload(clip);
			System.out.println(turns[i % 2].getAttacker().getName() + " attacks: " + describe(ivan) + ", "
					+ describe(fox) + ", Colt bullets " + colt.getBullets() + ", reloads " + clip.getReloads());
		}
	}

	private static String describe(Soldier s) {
		return s.getName() + " hp " + s.hpString() + " cp " + s.getCP() + " ap " + s.getAP();
	}
}
