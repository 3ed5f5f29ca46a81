/*
 * Loot whose picture comes from the booster registry. valueInt1 selects a booster item, and that
 * item's mini icon and icon index build the animation and size. Update only defers to Loot.
 */
package app.entity.loot;

import app.core.BB;

import bb.entity.BBEntityInfo;
import bb.shop.BBBoosterItem;

public class LootBooster extends Loot{
	public LootBooster(BBEntityInfo info){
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
		BBBoosterItem lootTemp = BB.BOOSTER.getBoosterByType(this.info.valueInt1);
		this.createAnimationAndSize(lootTemp.iconMini, lootTemp.iconMiniIndex, 1);
	}

	
	
	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================
	
	public void update(){
		super.update();
	}
}
