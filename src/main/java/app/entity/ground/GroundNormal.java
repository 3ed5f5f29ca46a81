/*
 * Ground variant whose size comes from the entity info's two integer values and whose friction is
 * 0.7. Its empty update replaces Ground's update, so the base update is not called.
 */
package app.entity.ground;

import bb.entity.BBEntityInfo;

public class GroundNormal extends Ground{
	public GroundNormal(BBEntityInfo info){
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
		// Width and height are read straight from valueInt1 and valueInt2; for example, 400 and 20
		// give a 400 by 20 ground.
		this.info.w = this.info.valueInt1;
		this.info.h = this.info.valueInt2;
		
		this.info.friction = 0.7f;
	}

	
	
	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================
	
	public void update() { }
}
