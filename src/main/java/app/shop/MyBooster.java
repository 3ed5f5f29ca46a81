/*
 * Registers seven booster kinds with the inherited BBBooster table when constructed, keyed by the
 * constants below, and then signals that creation is complete.
 */
package app.shop;

import bb.shop.BBBooster;

public class MyBooster extends BBBooster {
	
	/**
	 * Ids 0 to 6 follow the order in which setup registers them.
	 */
	public static final int MORE_SHIPS 			= 0;
	public static final int FREE_SHOT 			= 1;
	public static final int MORE_SCORE 			= 2;
	public static final int MORE_GOLD 			= 3;
	public static final int FREEZE 				= 4;
	public static final int GRABBER_SPEED 		= 5;
	public static final int PIERCING_BULLET 	= 6;
	
	public MyBooster() {
		setup();
	}
	
	private void setup() {
		// The second arguments total 100 across all seven entries.
		addOneBooster(MORE_SHIPS 		, 35, "booster", 1, "booster_1_mini", -1, "MORE SHIPS", true  );
		addOneBooster(FREE_SHOT 		, 10, "booster", 2, "booster_2_mini", -1, "YOU SHOOT FOR FREE", false  );
		addOneBooster(MORE_SCORE 		, 25, "booster", 3, "booster_3_mini", -1, "SCORE X2", true  );
		addOneBooster(MORE_GOLD 		, 5 , "booster", 4, "booster_4_mini", -1, "RAINING GOLD", false  );
		addOneBooster(FREEZE 			, 0	, "booster", 5, "booster_5_mini", -1, "FREEZE OPPONENT", false  );
		addOneBooster(GRABBER_SPEED 	, 15, "booster", 6, "booster_6_mini", -1, "GRABBER SPEED UP", true  );
		addOneBooster(PIERCING_BULLET 	, 10, "booster", 7, "booster_7_mini", -1, "PIERCING BULLETS", false  );
		
		// Runs only after every entry has been added.
		onCreationComplete();
	}

}
