/*
 * Fluent builder that changes one SkillSet in place and returns it from build(). build() then
 * swaps in a fresh default set, so later builder calls do not touch a set already handed out. Each
 * setter passes its value to the matching Condition or to the experience Amount, which are left to
 * handle range rules. The two-argument constructor sets the experience level before the skill
 * values.
 */
package com.myapp.game.jagged.model.actors;

import java.util.Random;

public final class SkillSetBuilder {
	
	public static final int RANDOM_PLUSMINUS = 15;

	/**
	 * A single static Random is shared by every builder; getRandom exposes it to this package.
	 */
	private static Random random = new Random();

	private SkillSet skillSet;
	
	public SkillSetBuilder() {
		this.skillSet = new SkillSet();
	}
	
	public SkillSetBuilder(int experienceLvl, int initialValues) {
		this();
		withExperienceLevel(experienceLvl);
		withAllSkillsSetTo(initialValues);
	}
	
	public SkillSetBuilder(int initialValues) {
		this();
		withAllSkillsSetTo(initialValues);
	}

	/**
	 * The returned set is detached from the builder, and the next build starts from the defaults
	 * again.
	 */
	public SkillSet build() {
		SkillSet oldSkillSet = this.skillSet;
		this.skillSet = new SkillSet();
		return oldSkillSet;
	}
	
	public SkillSetBuilder withAllSkillsSetTo(int val) {
		withMaxHealth(val);
		withAgility(val);
		withDexterity(val);
		withWisdom(val);
		
		withMedical(val);
		withExplosives(val);
		withMechanical(val);
		withMarkmanship(val);

		return this;
	}
	
	/**
	 * A new offset is drawn for each of the eight skills, so the skills vary independently around
	 * avg.
	 */
	public SkillSetBuilder withRandomValues(int avg) {
		withMaxHealth(nextRandomValue() + avg);
		withAgility(nextRandomValue() + avg);
		withDexterity(nextRandomValue() + avg);
		withWisdom(nextRandomValue() + avg);
		
		withMedical(nextRandomValue() + avg);
		withExplosives(nextRandomValue() + avg);
		withMechanical(nextRandomValue() + avg);
		withMarkmanship(nextRandomValue() + avg);

		return this;
	}

	/**
	 * nextInt(30) yields 0 to 29, and subtracting 15 gives -15 to 14. For example,
	 * withRandomValues(60) sets each skill somewhere from 45 to 74.
	 */
	private static int nextRandomValue() {
		int difference = random.nextInt(RANDOM_PLUSMINUS * 2); // [0..max)
		difference = difference - RANDOM_PLUSMINUS; // [-max..+max)
		return difference;
	}

	public SkillSetBuilder withAgility(int value) {
		skillSet.getAgility().setPercent(value);
		return this;
	}

	public SkillSetBuilder withMaxHealth(int value) {
		skillSet.getMaxHealth().setPercent(value);
		return this;
	}

	public SkillSetBuilder withExperienceLevel(int value) {
		skillSet.getExperience().setValue(value);
		return this;
	}

	public SkillSetBuilder withDexterity(int value) {
		skillSet.getDexterity().setPercent(value);
		return this;
	}

	public SkillSetBuilder withWisdom(int value) {
		skillSet.getWisdom().setPercent(value);
		return this;
	}

	public SkillSetBuilder withMedical(int value) {
		skillSet.getMedical().setPercent(value);
		return this;
	}

	public SkillSetBuilder withExplosives(int value) {
		skillSet.getExplosives().setPercent(value);
		return this;
	}

	public SkillSetBuilder withMechanical(int value) {
		skillSet.getMechanical().setPercent(value);
		return this;
	}

	public SkillSetBuilder withMarkmanship(int value) {
		skillSet.getMarkmanship().setPercent(value);
		return this;
	}

	static Random getRandom() {
		return random;
	}

}
