/*
 * Base class for anything that fights. It owns an inventory, a skill set and three point pools for
 * health, condition and action, and it answers the attack-target questions. The health maximum
 * follows the max-health skill's percent, and condition is capped at a fixed 100. The action
 * maximum is recomputed on each call from agility, current health and current condition, so it
 * shrinks as the creature is hurt or tired. The constructor fills every pool to its maximum in the
 * order condition, health, action, because the action maximum reads the other two.
 */
package com.myapp.game.jagged.model.actors;

import com.myapp.game.jagged.model.Util;
import com.myapp.game.jagged.model.event.IAttackTarget;
import com.myapp.game.jagged.model.items.Inventory;
import com.myapp.game.jagged.model.items.weapon.CloseCombatWeapon;
import com.myapp.game.jagged.model.items.weapon.ProjectileWeapon;
import com.myapp.game.jagged.model.items.weapon.Weapon;
import com.myapp.game.jagged.model.values.Points;

import java.util.Arrays;

public abstract class Creature implements IAttackTarget {
    
    private final Inventory inventory = new Inventory();

	private final SkillSet skills;

    private final String name;

    private final Points hp = new Points() {
		@Override
		public int getMaxValue() {
			return Creature.this.skills.getMaxHealth().getPercent();
		}
    };

    private final Points cp = new Points() {
    	private static final int MAX_CP = 100;
    	
		@Override
		public int getMaxValue() {
			return MAX_CP;
		}
    };

    /**
     * Example: with 80 health points, 50 of 100 condition points and an agility value of 0.8, the
     * product is 0.8 * 0.8 * 0.5 = 0.32, and the maximum is 32.
     */
    private final Points ap = new Points() {
		@Override
		public int getMaxValue() {
			float currentHealth = Util.percentToValue(Creature.this.hp.getPoints());
			// The cast forces float division; without it, 50 / 100 would give 0 and the action
			// maximum would drop to 0.
			float currentCondition = (float) Creature.this.cp.getPoints() / Creature.this.cp.getMaxValue();
			float agility = Creature.this.skills.getAgility().getValue();
			
			float sum = agility * currentHealth * currentCondition;
			
			return Util.valueToPercent(sum);
		}
    };
    
    protected Creature(String nameArg, SkillSet skillsArg) {
		Util.ensureNotNull("nameArg", nameArg);
		Util.ensureNotNull("skillsArg", skillsArg);
		
    	this.name = nameArg;
    	this.skills = skillsArg;

    	// Action comes last because its maximum depends on the health and condition points set
    	// just before it.
    	for (Points p : Arrays.asList(cp, hp, ap)) {
    		p.setPoints(p.getMaxValue());
    	}
    }

    public Points getHP() {
    	return hp;
    }

    public Points getCP() {
    	return cp;
    }

    public Points getAP() {
    	return ap;
    }

    public boolean isAlive() {
    	return ! hp.isEmpty();
    }

    public boolean isConscious() {
    	return ! cp.isEmpty();
    }

    public final String getName() {
		return name;
	}

    public final Inventory getInventory() {
		return inventory;
	}
    
    public final SkillSet getSkills() {
		return skills;
	}
    
    @Override
    public String toString() {
    	StringBuilder builder = new StringBuilder();
    	builder.append("Creature[name=");
		builder.append(name);
		builder.append(", hp=");
		builder.append(hpString());
		builder.append("]");
		return builder.toString();
	}

	public String hpString() {
		StringBuilder builder = new StringBuilder();
		builder.append(hp);
		builder.append("/");
		builder.append(skills.getMaxHealth().getPercent());
		return builder.toString();
	}

	@Override
	public boolean isAttackableByWeaponClass(Weapon w) {
		Util.ensureNotNull("w", w);
		
		// may be a way to prepare for projectile weapons
		// (e.g. primary defence may be cover/camouflage, 
		// then Creature may be not attackable with ProjectileWeapon)
		
		if (w instanceof CloseCombatWeapon) {
			return true;
		}
		
		if (w instanceof ProjectileWeapon) {
			return true;
		}
		
		return false;
	}

	/**
	 * Only death counts as beaten, so an unconscious creature can still be attacked.
	 */
	@Override
	public boolean isAlreadyBeaten() {
		return ! isAlive();
	}

}
