/*
 * Registers three special wave kinds when constructed, keyed by the constants below, and then
 * signals completion.
 */
package app.shop;

import bb.shop.BBSpecial;

public class MySpecial extends BBSpecial {
	
	public static final int WAVE_LINE_HORIZONTAL 	= 0;
	public static final int WAVE_ZIG_ZAG 			= 1;
	public static final int WAVE_CROSS				= 2;
	
	public MySpecial() {
		setup();
	}
	
	private void setup() {
		// The second arguments 34, 33 and 33 total 100, and the frame numbers 1 to 3 equal each id
		// plus one.
		addOneSpecial(WAVE_LINE_HORIZONTAL, 34, "lootSpecialWave", 1, "lootSpecialWave", 1, "HORIZONTAL" );
		addOneSpecial(WAVE_ZIG_ZAG, 33, "lootSpecialWave", 2, "lootSpecialWave", 2, "ZIG ZAG" );
		addOneSpecial(WAVE_CROSS 	, 33, "lootSpecialWave", 3, "lootSpecialWave", 3, "CROSS" );
		
		onCreationComplete();
	}

}
