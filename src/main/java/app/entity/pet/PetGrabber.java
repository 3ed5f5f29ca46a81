/*
 * A Pet with no extra setup; its update only defers to Pet's update.
 */
package app.entity.pet;

import bb.entity.BBEntityInfo;

public class PetGrabber extends Pet {

	public PetGrabber(BBEntityInfo info) {
		super(info);
		
		setup();
	}
	
	private void setup() {
	}
	
	@Override
	public void update() {
		super.update();
		
	}

}
