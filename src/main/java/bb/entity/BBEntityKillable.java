/*
 * Movable entity with hit points, which addDamages subtracts while reporting the death.
 */
package bb.entity;

import app.entity.projectile.Projectile;

public class BBEntityKillable extends BBEntityMovable {

	public boolean isDead;
	
	private float _life;
	private float _lifeTotal;
	
	public BBEntityKillable(BBEntityInfo i) {
		super(i);
		setup();
	}

	private void setup() {
	}
	
	protected void setupLife(int iAmount) {
		isDead = false;
		_life = _lifeTotal = iAmount;
	}

	public boolean addDamages(int iAmount) {
		boolean justDied = true;
		// With life 10, three damages of 4 give two hits and then death at -2, which returns true;
		// later calls return false and call onBeHit again.
		_life -= iAmount;
		if (_life <= 0 && !isDead) {
			isDead = true;
		}
		else {
			onBeHit();
			justDied = false;
		}
		return justDied;
	}
	
	public void onBeHit() { }
	public void onBeDestroyed(Projectile p) { 	}


}
