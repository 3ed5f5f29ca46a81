package app.entity.loot;

import app.core.BB;

import bb.entity.BBEntityInfo;
import bb.shop.BBLootItem;

/**
 * Loot shown with a loot item's mini icon.
 */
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
		
		
		// Types 2, 3 and 4 switch to shape 100 and friction 0.9 instead of the 0.4 set in Loot.
		if(lootTemp.type == 4 || lootTemp.type == 3 || lootTemp.type == 2) {
			this.info.shapeType = 100;
			this.info.friction = 0.9f;
		}
		
		// Runs after the shape change, so the sprite is sized from the final settings.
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
