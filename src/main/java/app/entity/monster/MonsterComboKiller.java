/*
 * Monster that moves at a fixed speed of 35/16 in the direction of the sign of valueFloat1. It
 * uses the monster_6 sprite and is flagged mustBeShotDirectlyFromHero. When destroyed, it adds a
 * bullet combo for the projectile and reports the kill to the level, but it adds no loot through
 * addOneLoot.
 */
package app.entity.monster;

import app.core.BB;
import app.entity.projectile.Projectile;

import bb.entity.BBEntityInfo;

public class MonsterComboKiller extends Monster{
	public MonsterComboKiller(BBEntityInfo info){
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
		// Only the sign of the incoming speed is kept, and zero counts as positive, so -3 becomes
		// -2.1875 and 0 becomes 2.1875.
		this.info.valueFloat1 = (this.info.valueFloat1 < 0 ? -35/16.0f : 35/16.0f);
		
		this.createAnimationAndSize("monster_6", 0, 1);
		if(this.info.valueFloat1 < 0) this.theAnimation.doReverseX();
		
		this.mustBeShotDirectlyFromHero = true;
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
		
		BB.LOGIC.currentLevel.onDestroyComboKiller(_p, this);
	}
}
