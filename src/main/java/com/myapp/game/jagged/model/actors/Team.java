/*
 * Sides a Soldier can belong to; Soldier holds one, or null.
 */
package com.myapp.game.jagged.model.actors;

public enum Team {
	RED, GREEN, BLUE, YELLOW, SINGLE_PLAYER, COMPUTER_1, COMPUTER_2, COMPUTER_3;
}
