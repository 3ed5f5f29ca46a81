/*
 * Scatters a burst of loot from the event's position: valueInt2 items of the type in valueInt1,
 * each with a sub-type drawn at random from that type's pool. In PvP some draws are swapped for
 * other sub-types before the current level's factory creates the item. Each item then gets a small
 * position jitter, a randomised launch velocity and a random spin.
 */
package app.logic.level.event;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.entity.loot.Loot;
import app.shop.MyBooster;
import app.shop.MyLoot;
import app.shop.MyShop;

import bb.logic.level.BBLevelEvent;
import bb.logic.level.BBLevelEventInfo;

public class LevelEventLootRandom extends BBLevelEvent {

	public LevelEventLootRandom(BBLevelEventInfo info) {
		super(info);
		setup();
	}

	private void setup() {

	}

	@Override
	public void doTrigger() {
		addAllLoots();
	}

	private void addAllLoots() {

		int nb = info.valueInt2;
		// The step is a whole number of degrees: 7 items give 51, so angles run 0, 51, up to 306,
		// and the last gap is wider.
		int deltaAngle = (int) (360f/nb);

		int angle = 0;

		for (int i=0; i<nb; i++) {
			float vx = info.vx * U.getCosFromInt(angle);
			float vy = info.vy * U.getSinFromInt(angle);

			// The angle argument is passed as 0, so the spread around the ring comes only from the
			// cos and sin factors already folded into vx and vy.
			addOneLoot((int)info.px, (int)info.py, 0, vx, vy);

			angle += deltaAngle;
		}

	}

	private void addOneLoot(int x, int y, int angle, float vx, float vy) {

		int lootType = info.valueInt1;
		int lootSubType = -1;
		int lootLevel = -1;

		// LOOT_BOOSTER draws a booster, LOOT_CLASSIC a loot and LOOT_SPECIAL a special, which also
		// takes its level from the SPECIAL_WAVE shop item. Other types keep -1 for both.
		switch (lootType) {

			case E.LOOT_BOOSTER:
				lootSubType = BB.BOOSTER.getOneRandomType();
				break;

			case E.LOOT_CLASSIC:
				lootSubType = BB.LOOT.getOneRandomType();
				break;

			case E.LOOT_SPECIAL:
				lootSubType = BB.SPECIAL.getOneRandomType();
				lootLevel = BB.SHOP.getValue1ForItem(MyShop.SPECIAL_WAVE);
				break;

		}

		boolean isPvp = (BB.LOGIC.currentLevelType == E.MODE_PVP);

		// In PvP, some loot sub-types are swapped for others
		if (isPvp) {

			switch (lootType) {

				case E.LOOT_BOOSTER:
					if (lootSubType == MyBooster.MORE_SHIPS) lootSubType = MyBooster.MORE_SCORE;
					else if (lootSubType == MyBooster.MORE_GOLD) lootSubType = MyBooster.GRABBER_SPEED;
					break;

				case E.LOOT_CLASSIC:
					if (lootSubType == MyLoot.GOLD_BIG) lootSubType = MyLoot.EXTRA_SPECIAL_SHIP;
					else if (lootSubType == MyLoot.GOLD_MID) lootSubType = MyLoot.EXTRA_SPECIAL_SHIP;
					else if (lootSubType == MyLoot.GOLD_SMALL) lootSubType = MyLoot.EXTRA_SPECIAL_SHIP;
					break;

			}

		}

		int lootX = x + U.RANDOM_INT(-10, 10);
		int lootY = y + U.RANDOM_INT(-10, 10);

		Loot item = (Loot) BB.LOGIC.currentLevel.theFactory.addLoot(lootType, lootX, lootY, 0, lootSubType, lootLevel);
		// 0.017453292 converts degrees to radians; with angle 0 the cosine is 1, so vx 10 yields
		// between 1.5 and 3.
		float theVx = (float) (Math.cos(angle * 0.017453292F) * vx * 0.3 * (0.5 + Math.random()/2));
		// Vertical speed is 2 plus vy plus a random part below 2.
		item.setVelocityXY(theVx, (float) (2 + vy + Math.random() * 2));
		// Spin lies between -5 and 5.
		item.b.setAngularVelocity((float) (Math.random()-0.5) * 10);

	}

}
