/*
 * Builds the four upgradeable shop items when constructed. Each item is created by addOneItem with
 * its id and two numbers, then given display text, a price list and one or two value lists. COMBO
 * sets one value list and the other three set two, which matches their non-empty line2Label.
 */
package app.shop;

import bb.shop.BBShop;
import bb.shop.BBShopItem;

import java.util.ArrayList;
import java.util.Arrays;

public class MyShop extends BBShop {
	
	/**
	 * Ids 0 to 3 are passed to addOneItem in this order.
	 */
	public static final int COMBO 			= 0;
	public static final int BOOSTER 		= 1;
	public static final int GRABBER 		= 2;
	public static final int SPECIAL_WAVE 	= 3;
	
	public MyShop() {
		setup();
	}
	
	private void setup() {
		BBShopItem item;
		
		item = addOneItem(COMBO 		, 18,  10);
			item.title 			= "MAX COMBO";
			item.description 	= "BIGGER EXPLOSIONS";
			item.line1Label 	= "MAX NB OF BULLETS";
			item.line1Unit 		= "";
			item.line2Label 	= "";
			item.line2Unit 		= "";
			// Every item uses this same five-entry price list, while each value list has six
			// entries, and every list starts at 0.
			item.aPrices 		= new ArrayList<Integer>( Arrays.asList(  0, 100, 250, 750, 2500 ) ) ;
			// COMBO assigns no aValues2, which matches its empty line2Label.
			item.aValues1 		= new ArrayList<Integer>( Arrays.asList(  0, 6, 10, 15, 20, 25 ) ) ;
			item.icon 			= "shopItem_1";
			item.iconTitle 		= "shopItemTitle_1";
		
		item = addOneItem(BOOSTER 		, 18,  54);
			item.title 			= "BOOSTERS";
			item.description 	= "IMPROVE YOUR BOOSTERS";
			item.line1Label 	= "NB OF SLOTS AVAILABLE";
			item.line1Unit 		= "";
			item.line2Label 	= "BOOSTER DURATION (IN SEC.)";
			item.line2Unit 		= "";
			item.aPrices 		= new ArrayList<Integer>( Arrays.asList(  0, 100, 250, 750, 2500 ) ) ;
			// At index 3 the two lists hold 3 slots and 6 seconds of duration, going by the labels
			// above.
			item.aValues1 		= new ArrayList<Integer>( Arrays.asList(  0, 1, 2, 3, 4, 5 ) ) ;
			item.aValues2 		= new ArrayList<Integer>( Arrays.asList(  0, 4, 5, 6, 8, 10 ) ) ;
			item.icon 			= "shopItem_2";
			item.iconTitle 		= "shopItemTitle_2";	
			
		item = addOneItem(GRABBER 		, 188,  10);
			item.title 			= "GRABBERS";
			item.description 	= "THEY GRAB STUFF FOR YOU";
			item.line1Label 	= "NB OF GRABBERS :";
			item.line1Unit 		= "";
			item.line2Label 	= "INCREASED SPEED";
			item.line2Unit 		= "%";
			item.aPrices 		= new ArrayList<Integer>( Arrays.asList(  0, 100, 250, 750, 2500 ) ) ;
			item.aValues1 		= new ArrayList<Integer>( Arrays.asList(  0, 1, 2, 3, 4, 5 ) ) ;
			// Index 1 grants one grabber with 0 speed; from index 2 the speed rises by 10 per
			// index and reaches 40 at index 5.
			item.aValues2 		= new ArrayList<Integer>( Arrays.asList(  0, 0, 10, 20, 30, 40 ) ) ;
			item.icon 			= "shopItem_3";
			item.iconTitle 		= "shopItemTitle_3";
			
		item = addOneItem(SPECIAL_WAVE 	, 188, 54);
			item.title 			= "SPECIAL WAVES";
			item.description 	= "BIG WAVES WITH LOTS OF SHIPS";
			item.line1Label 	= "NB OF SHIPS PER WAVE";
			item.line1Unit 		= "";
			item.line2Label 	= "DROP RATE";
			item.line2Unit 		= "%";
			item.aPrices 		= new ArrayList<Integer>( Arrays.asList(  0, 100, 250, 750, 2500 ) ) ;
			// Ship counts rise unevenly from 10 to 50, while the drop rate climbs by 1 per index
			// to 5, shown with the percent unit.
			item.aValues1 		= new ArrayList<Integer>( Arrays.asList(  0, 10, 15, 20, 30, 50 ) ) ;
			item.aValues2 		= new ArrayList<Integer>( Arrays.asList(  0, 1, 2, 3, 4, 5 ) ) ;
			item.icon 			= "shopItem_4";
			item.iconTitle 		= "shopItemTitle_4";
	}
	
}
