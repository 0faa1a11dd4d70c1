/*
 * Holds a creature's experience level and eight skill Conditions in an EnumMap keyed by Skill,
 * with one getter per skill and a read-only view of the map. The constructor is package-private,
 * so sets are created through SkillSetBuilder in this package. Each Condition is created with the
 * initial percent 80. The four base attributes also get their own minimums and the shared maximum,
 * while the four trade skills use the one-argument Condition constructor.
 */
package com.myapp.game.jagged.model.actors;

import com.myapp.game.jagged.model.values.Amount;
import com.myapp.game.jagged.model.values.Condition;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class SkillSet {
	
	/**
	 * toString returns the four-letter code, so a printed map shows keys such as maxh and agil
	 * instead of the constant names.
	 */
	public enum Skill {
		MAXHEALTH("maxh"),
		AGILITY("agil"),
		DEXTERITY("dext"),
		WISDOM("wisd"),
		MEDICAL("medi"),
		EXPLOSIVES("expl"),
		MECHANICAL("mech"),
		MARKMANSHIP("mark");
		
		private final String shortString;

		Skill(String shortStr) {
			this.shortString = shortStr;
		}
		
		@Override
		public String toString() {
			return shortString;
		}
	}
	
	/**
	 * Passed as the initial percent to the constructor of every skill.
	 */
	private static final int DEFAULT_INITIAL_PERCENT = 80;
	
	private static final int MAXHEALTH_MIN = 20;

	private static final int AGILITY_MIN = 25;

	private static final int DEXTERITY_MIN = 20;

	private static final int WISDOM_MIN = 20;

	private final Amount experienceLevel = new Amount(1, 10);
	
	private Map <Skill, Condition> map = new EnumMap<>(Skill.class);
	
	// read only variant of private map
	private Map <Skill, Condition> mapRO = Collections.unmodifiableMap(map);
	
	/**
	 * Each of the eight Skill keys gets an entry here, so the getters never find a missing key in
	 * a freshly built set.
	 */
	SkillSet() {
		int defaults = DEFAULT_INITIAL_PERCENT;
		
		int max = Condition.DEFAULT_MAX_PERCENT;
		
	    map.put(Skill.MAXHEALTH, new Condition(MAXHEALTH_MIN, max, defaults));
	    map.put(Skill.AGILITY, new Condition(AGILITY_MIN, max, defaults));
	    map.put(Skill.DEXTERITY, new Condition(DEXTERITY_MIN, max, defaults));
	    map.put(Skill.WISDOM, new Condition(WISDOM_MIN, max, defaults));

	    map.put(Skill.MEDICAL, new Condition(defaults));
	    map.put(Skill.EXPLOSIVES, new Condition(defaults));
	    map.put(Skill.MECHANICAL, new Condition(defaults));
	    map.put(Skill.MARKMANSHIP, new Condition(defaults));
		
	}

	public Amount getExperience() {
		return experienceLevel;
	}
	
	public Condition getAgility() {
		return map.get(Skill.AGILITY);
	}
	
	public Condition getDexterity() {
		return map.get(Skill.DEXTERITY);
	}
	
	public Condition getWisdom() {
		return map.get(Skill.WISDOM);
	}

	public Condition getMedical() {
		return map.get(Skill.MEDICAL);
	}

	public Condition getExplosives() {
		return map.get(Skill.EXPLOSIVES);
	}

	public Condition getMechanical() {
		return map.get(Skill.MECHANICAL);
	}

	public Condition getMarkmanship() {
		return map.get(Skill.MARKMANSHIP);
	}

	public Condition getMaxHealth() {
		return map.get(Skill.MAXHEALTH);
	}
	
	/**
	 * The unmodifiable view rejects put and remove, but it hands out the same Condition objects,
	 * so callers can still change each skill's value without replacing the entry.
	 */
	public Map<Skill, Condition> getMap() {
		return mapRO;
	}
	
	/**
	 * The map prints through the Skill codes, for example SkillSet[lvl=... {maxh=..., agil=...}].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SkillSet[lvl=");
		builder.append(experienceLevel);
		builder.append(" ");
		builder.append(this.mapRO);
		builder.append("]");
		return builder.toString();
	}

}
