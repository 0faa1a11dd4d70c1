/*
 * Creature with an optional team and a salary Amount built with 0, 20000 and a default of 100. The
 * team stays null until setTeam is called.
 */
package com.myapp.game.jagged.model.actors;

import com.myapp.game.jagged.model.values.Amount;

public class Soldier extends Creature {
	
	private static final int DEFAULT_SALARY = 100;
	private static final int MAX_SALARY = 20*1000;

	private Team team;

	private final Amount salary = new Amount(0, Soldier.MAX_SALARY, DEFAULT_SALARY);

	public Soldier (String nameArg, SkillSet skills) {
		super(nameArg, skills);
	}
	
	public Amount getSalary() {
		return salary;
	}
	
	public Team getTeam() {
		return team;
	}
	
	public void setTeam(Team teamP) {
		this.team = teamP;
	}
}
