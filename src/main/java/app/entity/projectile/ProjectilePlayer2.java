/*
 * A projectile that uses the projectile_1 animation, with its body width and height copied from
 * that animation.
 */
package app.entity.projectile;

import bb.core.drawable.BBAnimation;
import bb.entity.BBEntityInfo;

public class ProjectilePlayer2 extends Projectile {

	public ProjectilePlayer2(BBEntityInfo info) {
		super(info);

		setup();
	}
	
	private void setup() {
		theAnimation = new BBAnimation("projectile_1", 1, 0);
		
		info.w = theAnimation.w;
		info.h = theAnimation.h;
	}

	@Override
	public void update() {
		super.update();
	}

}
