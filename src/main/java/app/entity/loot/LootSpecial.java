/*
 * Loot whose picture comes from the special-item registry. valueInt1 selects the item, and its
 * mini icon and icon index build the animation and size. Update only defers to Loot.
 */
package app.entity.loot;

import app.core.BB;

import bb.entity.BBEntityInfo;
import bb.shop.BBSpecialItem;

public class LootSpecial extends Loot{
	public LootSpecial(BBEntityInfo info){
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
		BBSpecialItem lootTemp = BB.SPECIAL.getSpecialByType(this.info.valueInt1);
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
