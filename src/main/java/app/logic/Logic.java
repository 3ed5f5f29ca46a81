/*
 * Game logic with nothing of its own: every member comes from BBLogic.
 */
package app.logic;

import bb.logic.BBLogic;

/**
 * The game's logic: BBLogic holds every member its callers use.
 */
public class Logic extends BBLogic {

	public Logic() {
		super();
	}
}
