/*
 * Sets up a pet as a kinematic, sensor-only rectangle whose owner player index comes from
 * info.valueInt1. Once the pet is created, it starts in the wait-for-loot state and gets one
 * sensor attached through the level factory.
 */
package app.entity.pet;

import app.core.BB;
import app.core.E;

import bb.entity.BBEntityInfo;
import bb.entity.BBEntityMovable;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class Pet extends BBEntityMovable {

	public Pet(BBEntityInfo info) {
		super(info);
		
		setup();
	}
	
	private void setup() {
		info.bodyType = BodyDef.BodyType.KinematicBody;
		info.shapeType = E.SHAPE_RECTANGLE;
		info.isSensor = true;
		info.isBullet = true;
		mustBeIndexed = true;
		
		playerIndex = info.valueInt1;
		
		createAnimationAndSize("grabber_0", 0, 4);
		theAnimation.setFrameRate(5);
	}
	
	@Override
	public void onCreationComplete() {
		super.onCreationComplete();
		
		switchToState(E.STATE_WAIT_FOR_LOOT);
		
		BB.LOGIC.currentLevel.theFactory.addOneSensorToEntity(this, 20);
	}
	
	@Override
	public void update() {
		super.update();
	}

}
