/*
 * Set up the same way as the normal projectile: it uses projectile_0 and copies its body width and
 * height from that animation.
 */
package app.entity.projectile;

import bb.core.drawable.BBAnimation;
import bb.entity.BBEntityInfo;

public class ProjectilePlayer1 extends Projectile {

	public ProjectilePlayer1(BBEntityInfo info) {
		super(info);

		setup();
	}
	
	private void setup() {
		theAnimation = new BBAnimation("projectile_0", 1, 0);
		
		info.w = theAnimation.w;
		info.h = theAnimation.h;
	}

	@Override
	public void update() {
		super.update();
	}

}
