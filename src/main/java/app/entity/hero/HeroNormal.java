/*
 * Hero subclass that adds no behaviour: its setup is empty and its update only calls Hero's
 * update, so it acts just as Hero does.
 */
package app.entity.hero;

import bb.entity.BBEntityInfo;

public class HeroNormal extends Hero{
	public HeroNormal(BBEntityInfo info){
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
		
	}

	
	
	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================
	
	public void update() {
		super.update();
	}
}
