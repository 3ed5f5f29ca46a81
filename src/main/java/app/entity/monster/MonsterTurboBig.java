/*
 * Large monster with the monster_5 sprite, frame rate 3 and 10 life, moving at 25/4 in the
 * direction of the sign of valueFloat1. Each hit replays its animation. When destroyed, it asks
 * the level's events to add a bullet combo and a loot for the killing projectile.
 */
package app.entity.monster;

import app.core.BB;
import app.entity.projectile.Projectile;

import bb.entity.BBEntityInfo;

public class MonsterTurboBig extends Monster{
	public MonsterTurboBig(BBEntityInfo info){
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
		this.createAnimationAndSize("monster_5", 0, 2);
		
		this.theAnimation.setFrameRate(3);
		
		// 25/4.0f is 6.25; a speed of 0 is treated as positive and becomes 6.25.
		this.info.valueFloat1 = (this.info.valueFloat1 < 0 ? -25/4.0f : 25/4.0f);

		if(this.info.valueFloat1 < 0) this.theAnimation.doReverseX();
		
		this.setupLife(10);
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
	
	public void onBeHit() {
		this.theAnimation.gotoAndPlayXTimes(2, 0, 2);
	}

	public void onBeDestroyed(Projectile _p) {
		BB.LOGIC.currentLevel.theEvents.addOneBulletCombo(_p, this);
		
		BB.LOGIC.currentLevel.theEvents.addOneLoot(_p, this);
	}
}
