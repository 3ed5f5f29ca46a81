/*
 * Fires one projectile for a normal weapon. It takes a pooled projectile for the weapon's player
 * index, places it at the weapon's position and rotation, wakes it, and gives it a fixed-speed
 * velocity along the weapon's radian. It also stamps the projectile with combo and parent values
 * so that later collision events can use them.
 */
package app.entity.weapon;

import app.core.BB;
import app.core.E;
import app.entity.projectile.Projectile;

import bb.entity.BBEntityInfo;

public class WeaponNormal extends Weapon {

	public WeaponNormal(BBEntityInfo info) {
		super(info);

		setup();
	}

	private void setup() {

	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public Projectile addOneProjectile() {
		Projectile p = null;
		// each player index takes its bullets from its own pool
		switch (this.playerIndex) {
			case E.PLAYER_0_SINGLE_MODE:
				p = (Projectile) BB.WORLD_PHYSICS
						.getEntityFromThePool(E.PROJECTILE_NORMAL);
				break;
			case E.PLAYER_1:
				p = (Projectile) BB.WORLD_PHYSICS
						.getEntityFromThePool(E.PROJECTILE_PLAYER_1);
				break;
			case E.PLAYER_2:
				p = (Projectile) BB.WORLD_PHYSICS
						.getEntityFromThePool(E.PROJECTILE_PLAYER_2);
				break;
			default:
				break;
		}
		// The spawn position is truncated to whole pixels, so a weapon at 10.7 starts its
		// projectile at 10.
		p.info.initialPositionX = (int) this.px;
		p.info.initialPositionY = (int) this.py;
		p.info.initialAngle = this.rotation;
		p.doWakeUp();

		// Fixed muzzle speed: at radian 0 this gives vx = 700 * 0.03125 = 21.875 and vy = 0.
		float power = 700f;
		// 0.03125 = 1/32, converts pixels to physics units
		float vx = (float) Math.cos(this.radian) * power
				* 0.03125F;
		float vy = (float) Math.sin(this.radian) * power
				* 0.03125F;
		p.setVelocityXY(vx, vy);
		// Every new shot starts its combo count at 1, and carries the weapon's parent index so it
		// can be linked back to whoever fired it.
		p.currentCombo = 1;
		p.parentEntityIndex = this.parentEntityIndex;
		return p;
	}

}
