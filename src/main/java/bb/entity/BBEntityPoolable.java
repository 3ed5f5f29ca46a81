/*
 * Reusable entity that parks its body as a static, sleeping, hidden object while idle. doWakeUp
 * restores it as a kinematic body at the start position. Updates run only while it is awake, and
 * setting mustGoToSleep parks it again at the end of its next update.
 */
package bb.entity;

import app.core.BB;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class BBEntityPoolable extends BBEntityMovable {

	public int			sleepPositionX;
	public int			sleepPositionY;
	public int			sleepAngle;
	public boolean		mustGoToSleep;
	
	private Vector2 	_vTemp;
	
	public BBEntityPoolable(BBEntityInfo i) {
		super(i);
		setup();
	}

	private void setup() {
		_vTemp = new Vector2();
		mustUpdate = false;
	}
	
	@Override
	public void onCreationComplete() {
		// The sleep spot is the initial position and angle, so a parked body waits where it will
		// later wake.
		sleepPositionX = info.initialPositionX;
		sleepPositionY = info.initialPositionY;
		sleepAngle = info.initialAngle;
		doGoToSleep();
	}

	@Override
	public void update() {
		if (mustUpdate) {
			super.update();
			
			if (mustGoToSleep) {
				mustGoToSleep = false;
				doGoToSleep();
			}
		}
	}

	public void doWakeUp() {
		b.setType(BodyDef.BodyType.KinematicBody);
		b.setAwake(true);

		// pixels -> physics units, degrees -> radians
		_vTemp.x = info.initialPositionX * BB.PTM_RATIO_INVERSE;
		_vTemp.y = info.initialPositionY * BB.PTM_RATIO_INVERSE;
		// The wake angle is offset by -90 degrees, so an initialAngle of 90 gives 0 radians, while
		// sleep uses sleepAngle without the shift.
		b.setTransform(_vTemp, (info.initialAngle - 90) * 0.017453292f);
		
		theAnimation.show();
		mustUpdate = true;
		isAlive = true;
	}

	private void doGoToSleep() {
		b.setType(BodyDef.BodyType.StaticBody);
		b.setAwake(false);

		_vTemp.x = sleepPositionX * BB.PTM_RATIO_INVERSE;
		_vTemp.y = sleepPositionY * BB.PTM_RATIO_INVERSE;
		b.setTransform(_vTemp, sleepAngle * 0.017453292f);

		theAnimation.hide();
		mustUpdate = false;
		isAlive = false;		
	}

	// stage is 768 x 384 pixels
	protected void checkDestroyWhenOutOfTheScreen() { 
		// The entity parks only once it is fully past an edge: with a w2 of 16, that means px
		// above 784 or below -16.
		if (px > 768 + info.w2 ||
				px < 0 - info.w2 || 
				py > 384 + info.h2 || 
				py < 0 - info.h2) {
			doGoToSleep();
		}
	}	
}
