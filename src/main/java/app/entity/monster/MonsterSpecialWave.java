/*
 * Monster with the same setup and destroy handling as MonsterNormal: the monster_1 sprite, 5 life
 * and the speed given in valueFloat1. When destroyed, it asks the level's events to add a bullet
 * combo and a loot for the killing projectile.
 */
package app.entity.monster;

import app.core.BB;
import app.entity.projectile.Projectile;

import bb.entity.BBEntityInfo;

public class MonsterSpecialWave extends Monster {
	public MonsterSpecialWave(BBEntityInfo info) {
		super(info);

		// ---

		setup();
	}

	// ==================================================
	//
	// SETUP
	//
	// ==================================================

	private void setup() {
		this.createAnimationAndSize("monster_1", 0, 1);
		this.setupLife(5);
	}

	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================

	public void update() {
		super.update();
	}

	// ==================================================
	//
	// TOUCHED
	//
	// ==================================================

	public void onBeDestroyed(Projectile _p) {
		BB.LOGIC.currentLevel.theEvents.addOneBulletCombo(_p, this);
		BB.LOGIC.currentLevel.theEvents.addOneLoot(_p, this);
	}
}
