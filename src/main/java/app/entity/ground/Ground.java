/*
 * Static rectangular physics entity that takes part in the world but draws nothing. Its
 * constructor runs the BBEntity constructor first and then fixes body and shape in info. A
 * subclass setup runs after this and can still change other info fields.
 */
package app.entity.ground;

import app.core.E;

import bb.entity.BBEntity;
import bb.entity.BBEntityInfo;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class Ground extends BBEntity{
	public Ground(BBEntityInfo info){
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
		this.info.bodyType = BodyDef.BodyType.StaticBody;
		this.info.shapeType = E.SHAPE_RECTANGLE;
	}

	
	
	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================
	
	public void update() {
		super.update();
	}
	
	// ground is never drawn
	public void render() { }
}
