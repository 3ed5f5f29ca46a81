/*
 * A projectile drawn with the projectile_0 animation, with its body width and height taken from
 * that animation.
 */
package app.entity.projectile;

import bb.core.drawable.BBAnimation;
import bb.entity.BBEntityInfo;

public class ProjectileNormal extends Projectile {

	public ProjectileNormal(BBEntityInfo info) {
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
