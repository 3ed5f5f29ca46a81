/*
 * Registers six loot kinds with the inherited BBLoot table when constructed, keyed by the
 * constants below, and then signals completion.
 */
package app.shop;

import bb.shop.BBLoot;

public class MyLoot extends BBLoot {
	
	public static final int EXTRA_BULLET 		= 0;
	public static final int EXTRA_SPECIAL_SHIP 	= 1;
	public static final int GOLD_SMALL 			= 2;
	public static final int GOLD_MID 			= 3;
	public static final int GOLD_BIG 			= 4;
	/**
	 * Differs from EXTRA_SPECIAL_SHIP only in its id and label.
	 */
	public static final int EXTRA_SPECIAL_SHIP_PVP 			= 5;
	
	public MyLoot() {
		setup();
	}
	
	private void setup() {
		// The second arguments of the first five entries total 100 (1+50+0+44+5), and the PVP
		// entry adds another 50.
		addOneLoot( EXTRA_BULLET		, 1 , "lootExtraBullet", 				-1, "lootExtraBullet", 					-1, "ONE MORE BULLET" 	);
		addOneLoot( EXTRA_SPECIAL_SHIP	, 50, "lootExtraSpecialShip", 			-1,	"lootExtraSpecialShip", 				-1, "SPECIAL SHIP" 		);
		addOneLoot( GOLD_SMALL			, 0 	, "lootGold_small", 			-1, "lootGold_small", 					-1, "5 GOLD" 			);
		addOneLoot( GOLD_MID			, 44, "lootGold_mid", 					-1, 	"lootGold_mid",						-1, "10 GOLD" 			);
		addOneLoot( GOLD_BIG			, 5 	, "lootGold_big", 				-1, 	"lootGold_big", 					-1, "50 GOLD" 			);
		addOneLoot( EXTRA_SPECIAL_SHIP_PVP	, 50, "lootExtraSpecialShip", 		-1,	"lootExtraSpecialShip", 				-1, "SPECIAL SHIP PVP" 		);
		
		onCreationComplete();
	}

}
