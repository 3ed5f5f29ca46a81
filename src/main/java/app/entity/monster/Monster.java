/*
 * Base for enemies: a dynamic sensor rectangle with angle 0 and group index -2. Once creation
 * completes, its horizontal speed comes from valueFloat1, gravity scale is set to 0, and the
 * sprite is mirrored when the speed is negative. Subclass setups adjust valueFloat1 and the sprite
 * in their constructors before this.
 */
package app.entity.monster;

import app.core.E;

import bb.entity.BBEntityInfo;
import bb.entity.BBEntityKillable;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class Monster extends BBEntityKillable{
	public Monster(BBEntityInfo info){
		super(info);
		
		// ---
		
		setup();
	}
	
	
	// ==================================================
	//
	// VARIABLES
	//
	// ==================================================
	
	public boolean mustBeShotDirectlyFromHero;
	
	
	
	// ==================================================
	//
	// SETUP
	//
	// ==================================================

	private void setup() {
		this.info.bodyType = BodyDef.BodyType.DynamicBody;
		this.info.shapeType = E.SHAPE_RECTANGLE;
		this.info.isSensor = true;
		
		// In Box2D, fixtures that share a negative group index never collide with each other, so
		// monsters pass through one another.
		this.info.groupIndex = -2;
		this.info.initialAngle = 0;
		
		this.mustBeShotDirectlyFromHero = false;
	}
	
	public void onCreationComplete() {
		super.onCreationComplete();
		
		// ---
		
		this.setVelocityX(this.info.valueFloat1);
		
		this.b.setGravityScale(0);
		
		if(this.info.valueFloat1 < 0) this.theAnimation.doReverseX();
	}

	
	
	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================
	
	public void update() {
		super.update();

		// Removal off either side waits for 200 frames, so a monster spawned outside the 0 to 768
		// range has time to come in before it is culled.
		if((this.px < 0 - this.info.w2 || this.px > this.info.w2 + 768) && this.incrementFrame > 200) {
			this.mustBeDestroyed = true;
		}
	}
}
