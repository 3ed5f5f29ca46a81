/*
 * Loot built from the loot registry entry selected by valueInt1. Because it runs after Loot's
 * setup, it can override the shape and friction Loot set. It then creates the animation and size
 * from the item's mini icon and icon index.
 */
package app.entity.loot;

import app.core.BB;
import app.core.E;
import app.shop.MyLoot;

import bb.entity.BBEntityInfo;
import bb.shop.BBLootItem;

public class LootClassic extends Loot{
	public LootClassic(BBEntityInfo info){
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
		BBLootItem lootTemp = BB.LOOT.getLootByType(this.info.valueInt1);
		
		
		// Gold loots switch to a circle and friction 0.9 instead of the 0.4 set in Loot.
		if(lootTemp.type == MyLoot.GOLD_BIG || lootTemp.type == MyLoot.GOLD_MID || lootTemp.type == MyLoot.GOLD_SMALL) {
			// This override must come before createAnimationAndSize below, so the sizing step sees
			// the circle shape.
			this.info.shapeType = E.SHAPE_CIRCLE;
			this.info.friction = 0.9f;
		}
		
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
