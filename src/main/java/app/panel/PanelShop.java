/*
 * Builds the shop screen, with one column per shop item and a button that starts the next game.
 * Each column holds a current-value text, a level gauge, an upgrade button whose tag is the item
 * type, a gold icon, a cost text and a next-level value. refreshAllValues fills these from BB.SHOP
 * and BB.PLAYER. A tap on an upgrade button goes through onTapUpgrade, which either buys the level
 * and refreshes the columns or plays negative feedback. Once the scene is created, a repeat keeps
 * shaking the start button.
 */
package app.panel;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.shop.MyShop;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBAnimationSimple;
import bb.core.drawable.BBButtonn;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBText;
import bb.manager.BBSound;
import bb.shop.BBShopItem;

import java.util.ArrayList;
import java.util.Arrays;

public class PanelShop extends BBPanel {

	public static final int CALLBACK_SHAKE_LETS_GO = 0;

	/**
	 * The three text lists, _aGauge and _aGoldMini are filled in the same loop, so index i in each
	 * of them belongs to BB.SHOP.getItem(i).
	 */
	private ArrayList<BBText> _aCostNext;
	private ArrayList<BBText> _aValuesCurrent;
	private ArrayList<BBText> _aValuesNext;

	private BBText _tGold;
	private BBText _tFeedback;

	private BBButtonn _btnLetsGo;

	private ArrayList<BBAnimationSimple> _aGauge;
	private ArrayList<BBImage> _aGoldMini;

	public PanelShop(int type) {
		super(type);
		setup();
	}

	private void setup() {

		BBImage bg = addOneImage("shopBg", 0, 0);

		_tGold = addOneText(75, 293, "100", E.FONT_B04, E.COLOR_WHITE, 2f);
		_tFeedback = addOneText(328, 290, "NOT ENOUGH GOLD", E.FONT_VISITOR, E.COLOR_WHITE);

		// Centers the background in a width of 768, so a background 600 wide gives _xShow 84. The
		// hidden x of 1268 moves the panel 1218 pixels to the right of that.
		_xShow = (768 - bg.getWidth()) / 2;
		_yShow = 50;
		_xHide = 1268;
		_yHide = 50;

		currentX = 20;
		currentY = 68;

		_aGoldMini = new ArrayList<BBImage>();
		_aCostNext = new ArrayList<BBText>();
		_aValuesCurrent = new ArrayList<BBText>();
		_aValuesNext = new ArrayList<BBText>();
		_aGauge = new ArrayList<BBAnimationSimple>();

		// The count of 4 must match the number of shop items. Each column sits 118 pixels right of
		// the one before it, at x 20, 138, 256 and 374.
		for (int i = 0; i < 4; i++) {

			BBShopItem item = BB.SHOP.getItem(i);

			_aValuesCurrent.add(addOneText(currentX + 45, currentY + 57, "100", E.FONT_B04, E.COLOR_BLACK, 2f));
			_aValuesCurrent.get(i).doCenterX();

			// The gauge also shifts 2 extra pixels per column, so column 1 sits at 2 + 138 - 2 =
			// 138.
			_aGauge.add(addOneAnimation(i * 2 + (currentX - 2), currentY + 82, "gaugeShop", 6, 0));

			// The tag is item.type, and onTapButton uses it to tell which item's upgrade was
			// tapped.
			addOneButtonImageWithExtraSizeHitBox(currentX, currentY, item.type, "btnUpgrade", "btnUpgrade", 15);
			_aGoldMini.add(addOneImage("goldMini", currentX + 22, currentY - 13));

			_aCostNext.add(addOneText(currentX + 33, currentY - 4, "100", E.FONT_VISITOR_BIG, E.COLOR_BLACK));

			_aValuesNext.add(addOneText(currentX + 26, currentY + 38, "100", E.FONT_VISITOR, E.COLOR_BLACK));

			currentX += 118;
		}

		// Tag 1000 keeps this button apart from the item-type tags in onTapButton.
		_btnLetsGo = addOneButtonImageWithExtraSizeHitBox(196, 23, 1000, "btnLetsGo", "btnLetsGo", 15);

		doShowDirect();
		// Replaces the "100" placeholder texts with real values as soon as the panel is built.
		refreshAllValues();
	}

	@Override
	public void onSceneCreated() {
		// Registers with BB.REPEAT under CALLBACK_SHAKE_LETS_GO, with the value lists 120 and 1.
		// Each firing arrives in callbackRepeat.
		BB.REPEAT.addRepeat(CALLBACK_SHAKE_LETS_GO, this, null, new ArrayList<>(Arrays.asList(120)), new ArrayList<>(Arrays.asList(1)));
	}

	@Override
	public void callbackRepeat(int callbackType, BBItem item, ArrayList<Integer> aValues) {
		switch (callbackType) {
			case CALLBACK_SHAKE_LETS_GO:
				BB.SHAKE.doAddOneShake(_btnLetsGo, 5, 6, 10);
				break;
		}
	}

	@Override
	public void onFocusIn() {

		// Only the gold total is refreshed here. The item columns keep their values until
		// refreshAllValues runs again.
		_tGold.refreshWithText(U.formatNumber(BB.PLAYER.getCurrentGold()));

	}

	private void refreshAllValues() {

		_tGold.refreshWithText(U.formatNumber(BB.PLAYER.getCurrentGold()));

		// Any "NOT ENOUGH GOLD" message from an earlier failed purchase is cleared on every
		// refresh.
		_tFeedback.visible = false;

		for (int i = 0; i < 4; i++) {

			BBShopItem item = BB.SHOP.getItem(i);

			_aValuesCurrent.get(i).refreshWithText(U.formatNumber(BB.SHOP.getValue1ForItem(item.type)));
			// Centering is redone after each text change because the new text can have a different
			// width.
			_aValuesCurrent.get(i).doCenterX();

			// A maxed item shows "MAXED", an empty cost and no gold icon. Otherwise it shows the
			// next-level value and price, and the icon is turned back on so the row always matches
			// the item's current state.
			if (BB.SHOP.getIsMaxedItem(item.type)) {

				_aValuesNext.get(i).refreshWithText("MAXED");

				_aCostNext.get(i).refreshWithText("");

				_aGoldMini.get(i).visible = false;

			} else {

				_aValuesNext.get(i).refreshWithText(U.formatNumber(BB.SHOP.getValue1ForItemNextLevel(item.type)));
				_aCostNext.get(i).refreshWithText(U.formatNumber(BB.SHOP.getPriceForItem(item.type)));
				_aGoldMini.get(i).visible = true;
			}

			// The gauge frame is set straight from the stored item level.
			_aGauge.get(i).goToAndStop(BB.SHOP.loadItemLevel(item.type));



		}
	}

	@Override
	public void onTapButton(BBButtonn btn) {

		// tags 0..3 are the shop item types, 1000 is the "let's go" button
		switch (btn.tag) {
			case MyShop.COMBO:
				onTapUpgrade(btn.tag);
				break;
			case MyShop.BOOSTER:
				onTapUpgrade(btn.tag);
				break;
			case MyShop.GRABBER:
				onTapUpgrade(btn.tag);
				break;
			case MyShop.SPECIAL_WAVE:
				onTapUpgrade(btn.tag);
				break;
			case 1000:
				// Cancels the mouse press in progress before calling BB.LOGIC.doReplay.
				BB.INPUT.doCancelMouseDown();
				BB.LOGIC.doReplay();
				break;

		}
	}

	/**
	 * The maxed check comes first, so doUpgradeItem is never tried on a maxed item. A false result
	 * from doUpgradeItem is shown as a lack of gold.
	 */
	private void onTapUpgrade(int shopItem) {

		if (BB.SHOP.getIsMaxedItem(shopItem)) {

			BB.DIRECTOR.doShake(10, 10);
			BB.SOUND.playFx(BBSound.NOT_ALLOWED);

		} else if (BB.SHOP.doUpgradeItem(shopItem)) {

			BB.SOUND.playFx(BBSound.RELOAD);

			refreshAllValues();

		} else {

			_tFeedback.visible = true;
			_tFeedback.refreshWithText("NOT ENOUGH GOLD");
			BB.BLINK.doBlink(_tFeedback, 50, 5);
			BB.DIRECTOR.doShake(10, 10);
			BB.SOUND.playFx(BBSound.NOT_ALLOWED);

		}

	}

	private void refreshBank() {
	}

	@Override
	public void reset() {
	}
}
