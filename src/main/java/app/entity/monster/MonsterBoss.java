/*
 * Boss monster whose sprite, life and speed come from the boss constant in valueInt1, which is
 * also kept as bossType. When hit, it replays its animation. When destroyed, it passes the
 * projectile and itself to the level events to add a bullet combo and loot, and then reports the
 * boss kill to the level.
 */
package app.entity.monster;

import app.core.BB;
import app.core.E;
import app.entity.projectile.Projectile;

import bb.entity.BBEntityInfo;

public class MonsterBoss extends Monster {
	
	// ==================================================
	//
	// VARIABLES
	//
	// ==================================================

	public int bossType;

	// ==================================================
	//
	// CONSTRUCTOR
	//
	// ==================================================

	public MonsterBoss(BBEntityInfo info) {
		super(info);

		// ---

		setup();
	}

	// ==================================================
	//
	// SETUP
	//
	// ==================================================

	private void setup() {
		int lifeTemp = 0;
		String sTemp = "";

		// Each case sets a sprite suffix, a life and a leftward speed; for example, BOSS_2 gives
		// monster_3_mid, 50 life and -2.5.
		switch (this.info.valueInt1) {
			case (E.BOSS_1):
				sTemp = "small";
				lifeTemp = 10;

				// -35 / 4.0f is -8.75; the float divisor keeps the fraction, whereas integer
				// division would give -8.
				this.info.valueFloat1 = -35 / 4.0f;

				break;

			case (E.BOSS_2):
				sTemp = "mid";
				lifeTemp = 50;

				this.info.valueFloat1 = -10 / 4.0f;
				break;

			case (E.BOSS_3):
				sTemp = "big";
				lifeTemp = 250;

				this.info.valueFloat1 = -10 / 4.0f;
				break;

			case (E.BOSS_4):
				sTemp = "very_big";
				lifeTemp = 500;

				this.info.valueFloat1 = -10 / 4.0f;
				break;
		}

		this.createAnimationAndSize("monster_3_" + sTemp, 0, 2);
		this.theAnimation.setFrameRate(3);
		
		if (this.info.valueFloat1 < 0)
			this.theAnimation.doReverseX();

		this.setupLife(lifeTemp);

		this.bossType = this.info.valueInt1;
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void onBeHit() {
		// The same replay call is made by MonsterTurboBig.onBeHit.
		this.theAnimation.gotoAndPlayXTimes(2, 0, 2);
	}
	
	@Override
	public void onBeDestroyed(Projectile _p) {
		BB.LOGIC.currentLevel.theEvents.addOneBulletCombo(_p, this);
		BB.LOGIC.currentLevel.theEvents.addOneLoot(_p, this);
		
		BB.LOGIC.currentLevel.onDestroyBoss(_p, this);
	}
}
