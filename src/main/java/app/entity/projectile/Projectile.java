/*
 * Base for pooled projectiles, built as static rectangular sensors. Once incrementFrame exceeds
 * 10, each update checks whether the projectile has left the screen.
 */
package app.entity.projectile;

import app.core.E;

import bb.entity.BBEntityInfo;
import bb.entity.BBEntityPoolable;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class Projectile extends BBEntityPoolable {

	public int currentCombo;
	
	public Projectile(BBEntityInfo info) {
		super(info);

		setup();
	}
	
	private void setup() {
		info.bodyType = BodyDef.BodyType.StaticBody;
		info.shapeType = E.SHAPE_RECTANGLE;
		info.isSensor = true;
		// In Box2D, a negative group index keeps fixtures of that group from colliding with each
		// other.
		info.groupIndex = -1;
	}

	@Override
	public void update() {
		if (mustUpdate == false) return;
		
		super.update();
		
		if (incrementFrame > 10) {
			checkDestroyWhenOutOfTheScreen();
		}
	}

}
