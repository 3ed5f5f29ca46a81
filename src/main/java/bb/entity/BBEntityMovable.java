/*
 * Movable entity that reads the body's linear velocity into vx and vy on each update. It also
 * offers helpers that set the velocity, stop or freeze the body, or move it by pixel offsets
 * converted to physics units.
 */
package bb.entity;

import app.core.BB;
import app.core.U;

import com.badlogic.gdx.math.Vector2;

public class BBEntityMovable extends BBEntity {

	public float			vx;
	public float			vy;
	
	private Vector2 		_instantVelocity;
	private Vector2			_vTemp;

	public BBEntityMovable(BBEntityInfo i) {
		super(i);
		setup();
	}

	private void setup() {
		_vTemp = new Vector2();
		vx = 0;
		vy = 0;
	}
	
	@Override
	public void update() {
		super.update();

		incrementFrame++;

		// This is read after super.update, so vx and vy come from the same step as px and py.
		_instantVelocity = b.getLinearVelocity();
		vx = _instantVelocity.x;
		vy = _instantVelocity.y;
	}

	public void setVelocityX(float iVelX) {
		// The vertical velocity is set to zero, not kept.
		b.setLinearVelocity(iVelX, 0);
	}

	public void setVelocityXY(float iVelX, float iVelY) {
		b.setLinearVelocity(iVelX, iVelY);
	}

	public void doStopXY() {
		b.setLinearVelocity(0, 0);
	}
	public void doStopAngularVelocity() {
		b.setAngularVelocity(0);
	}
	public void doFreezeRotationAndVelocity() {
		doStopXY();
		doStopAngularVelocity();
		b.setFixedRotation(true);
		b.setGravityScale(0);
	}

	// pixels are converted to physics units with a factor of 1/32
	public void doLittleDecallageX() {
		_vTemp.x = b.getPosition().x + U.RANDOM_INT(-5, 5) * BB.PTM_RATIO_INVERSE;
		_vTemp.y = b.getPosition().y;
		b.setTransform(_vTemp, b.getAngle());
	}

	public void doStickToEntity(BBEntity e, int iPlusX, int iPlusY) {
		_vTemp.x = e.b.getPosition().x + iPlusX * BB.PTM_RATIO_INVERSE;
		// The y position adds this entity's own half height to e's position before the pixel
		// offset is applied.
		_vTemp.y = e.b.getPosition().y + info.h2 * BB.PTM_RATIO_INVERSE + iPlusY * BB.PTM_RATIO_INVERSE;
		b.setTransform(_vTemp, b.getAngle());
	}
}
