/*
 * Bursts nb projectiles outward from the event's position in evenly spaced directions. Each is
 * drawn from the pool of the parent entity's player and gets the parent's index and player index.
 * Count, combo value and base speed come from valueInt1, valueInt2 and valueFloat1. Unlike the
 * bullet combo, it plays no sound and shows no message.
 */
package app.logic.level.event;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.entity.projectile.Projectile;

import bb.entity.BBEntity;
import bb.logic.level.BBLevelEvent;
import bb.logic.level.BBLevelEventInfo;

public class LevelEventMegaExplosion extends BBLevelEvent {

	public LevelEventMegaExplosion(BBLevelEventInfo info) {
		super(info);
		setup();
	}

	private void setup() {

	}


	@Override
	public void doTrigger() {

		int nb = info.valueInt1;
		int nbForNextCombo = info.valueInt2;
		float power = info.valueFloat1;

		float deltaAngle = 360f / nb;

		BBEntity parent = BB.LOGIC.getEntityAtIndex(info.parentEntityIndex);
		for (int i=0; i<nb; i++) {
			int angle = (int) (i*deltaAngle);
			// Each component gets its own random extra of 0 to 20, so a shot's direction and
			// length drift slightly from its nominal angle.
			float vx = U.getCosFromInt(angle) * (float) (power + Math.random() * 20);
			float vy = U.getSinFromInt(angle) * (float) (power + Math.random() * 20);

			Projectile projectile = null;
			// The parent's player index must be one of the three to pick its own pool.
			switch (parent.playerIndex) {
				case E.PLAYER_0_SINGLE_MODE: projectile = (Projectile) BB.WORLD_PHYSICS.getEntityFromThePool(E.PROJECTILE_NORMAL); break;
				case E.PLAYER_1: projectile = (Projectile) BB.WORLD_PHYSICS.getEntityFromThePool(E.PROJECTILE_PLAYER_1); break;
				case E.PLAYER_2: projectile = (Projectile) BB.WORLD_PHYSICS.getEntityFromThePool(E.PROJECTILE_PLAYER_2); break;
			}
			// Every shot starts at the exact center rather than offset along its velocity.
			projectile.info.initialPositionX = (int) info.px;
			projectile.info.initialPositionY = (int) info.py;
			projectile.info.initialAngle = angle;
			projectile.parentEntityIndex = info.parentEntityIndex;
			projectile.doWakeUp();
			projectile.setVelocityXY(vx, vy);
			projectile.currentCombo = (nbForNextCombo==0) ? nb : nbForNextCombo;
			projectile.playerIndex = parent.playerIndex;
		}
	}

}
