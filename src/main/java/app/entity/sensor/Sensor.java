/*
 * A dynamic circular sensor whose width and height both come from info.valueInt1. Its render
 * method is empty, so it is never drawn.
 */
package app.entity.sensor;

import app.core.E;

import bb.entity.BBEntityInfo;
import bb.entity.BBEntityMovable;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class Sensor extends BBEntityMovable {

	public Sensor(BBEntityInfo info) {
		super(info);

		setup();
	}
	
	private void setup() {
		info.bodyType = BodyDef.BodyType.DynamicBody;
		info.shapeType = E.SHAPE_CIRCLE;
		info.isSensor = true;
		// A negative Box2D group index keeps these sensors from colliding with each other.
		info.groupIndex = -1;
		
		info.w = info.valueInt1;
		info.h = info.valueInt1;
	}
	
	@Override
	public void onCreationComplete() {
		super.onCreationComplete();
	}
	
	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public void render() {
	}

}
