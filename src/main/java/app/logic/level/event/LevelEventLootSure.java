/*
 * Scatters valueInt2 loot items of the type in valueInt1 from the event's position, all with the
 * fixed sub-type in valueInt3. Special loot also takes its level from the SPECIAL_WAVE shop item.
 * Unlike the random variant, it adds no position jitter and no PvP substitution.
 */
package app.logic.level.event;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.entity.loot.Loot;
import app.shop.MyShop;

import bb.logic.level.BBLevelEvent;
import bb.logic.level.BBLevelEventInfo;

public class LevelEventLootSure extends BBLevelEvent {

	public LevelEventLootSure(BBLevelEventInfo info) {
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
		int deltaAngle = (int) (360f/nb);

		int angle = 0;

		for (int i=0; i<nb; i++) {
			float vx = info.vx * U.getCosFromInt(angle);
			float vy = info.vy * U.getSinFromInt(angle);

			addOneLoot((int)info.px, (int)info.py, 0, vx, vy);

			angle += deltaAngle;
		}

	}

	private void addOneLoot(int x, int y, int angle, float vx, float vy) {

		int lootType = info.valueInt1;
		int lootSubType = info.valueInt3;
		int lootLevel = -1;

		switch (lootType) {

			case E.LOOT_SPECIAL:
				lootLevel = BB.SHOP.getValue1ForItem(MyShop.SPECIAL_WAVE);
				break;

		}

		Loot item = (Loot) BB.LOGIC.currentLevel.theFactory.addLoot(lootType, x, y, 0, lootSubType, lootLevel);

		// The horizontal factor is 0.4, so vx 10 gives 2 to 4; the vertical speed below ignores vy
		// and lies between 2 and 2.5.
		float theVx = (float) (Math.cos(angle * 0.017453292F) * vx * 0.4 * (0.5 + Math.random()/2));
		item.setVelocityXY(theVx, (float) (2  + Math.random()/2));

		item.b.setAngularVelocity((float) (Math.random()-0.5) * 10);

	}

}
