/*
 * Fast monster with the monster_2 sprite and 5 life, whose speed is forced to 75/8 in the
 * direction of the sign of valueFloat1. When destroyed, it asks the level's events to add a bullet
 * combo and a loot for the killing projectile.
 */
package app.entity.monster;

import app.core.BB;
import app.entity.projectile.Projectile;

import bb.entity.BBEntityInfo;

public class MonsterTurbo extends Monster{
	public MonsterTurbo(BBEntityInfo info){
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
		this.createAnimationAndSize("monster_2", 0, 1);
		// 75/8.0f is 9.375; only the sign of the given speed is kept, so -1 becomes -9.375 and 0
		// becomes 9.375.
		this.info.valueFloat1 = (this.info.valueFloat1 < 0 ? -75/8.0f : 75/8.0f);
		if(this.info.valueFloat1 < 0) this.theAnimation.doReverseX();
		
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
