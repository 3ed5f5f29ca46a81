/*
 * Writes default data to both save slots on first load, and again on reset from the confirm panel.
 * Each slot gets 100 gold, a highscore of 0 and every shop item at level 1.
 */
package app.player;

import app.core.BB;

import bb.manager.BBSave;
import bb.player.BBPlayer;
import bb.shop.BBShopItem;

import java.util.ArrayList;

public class Player extends BBPlayer {

	public Player() {
		setup();
	}

	private void setup() {



	}

	@Override
	protected void onFirstLoad() {
		resetOneSlot(BBSave.SLOT_1);
		resetOneSlot(BBSave.SLOT_2);

		// resetOneSlot leaves slot 2 selected, so slot 1 is selected again at the end.
		BB.SAVE.setSaveSlot(BBSave.SLOT_1);
	}

	private void resetOneSlot(int slot) {
		BB.SAVE.setSaveSlot(slot);
		BB.SAVE.saveGoldForPlayer(100);
		BB.SAVE.saveHighscoreForPlayer(0);

		ArrayList<BBShopItem> allItems = BB.SHOP.getAllItems();

		for (int i = 0; i < allItems.size(); i++) {

			BBShopItem item = allItems.get(i);

			BB.SHOP.saveItemLevel(item.type, 1);

		}
	}


	public void resetDataFormConfirmPanel() {
		onFirstLoad();
	}


}
