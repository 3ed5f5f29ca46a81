/*
 * Shows the player's gold and best score, read from BB.PLAYER. The values are read again at setup
 * and on every onFocusIn, so the panel shows current numbers whenever it regains focus. Nothing is
 * cached here.
 */
package app.panel;

import app.core.BB;
import app.core.E;
import app.core.U;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBText;

public class PanelHeroStatus extends BBPanel {

	private BBText _tGold;
	private BBText _tHighscore;

	private BBImage _theGoldIconBig;

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelHeroStatus(int type) {
		super(type);
		setup();
	}

	// //////////////////////////////
	// CONSTRUCTEUR /// FIN
	// //////////////////////////////

	// //////////////////////////////
	// INIT /// BLOC
	// //////////////////////////////

	private void setup() {

		// //////////////////////////////
		// INIT /// UI

		_xShow = 0f;
		_yShow = 0f;
		// The panel hides 200 px to the left of its shown position at the origin.
		_xHide = -200f;
		_yHide = 0f;

		currentX = 18;
		currentY = 76;

		addOneImage("gold", currentX, currentY);
		_tGold = addOneText(currentX + 22, currentY + 13, "", E.FONT_B04, E.COLOR_WHITE, 2f);
		// The best-score line sits 6 px above the gold icon row, at (20, 70).
		_tHighscore = addOneText(currentX + 2, currentY - 6, "", E.FONT_B04_BIG, E.COLOR_WHITE);

		// The texts are filled before the panel is hidden, so they already hold values if the
		// panel is shown before any focus event.
		refreshAllStats();

		// start hidden
		doHideDirect();
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	@Override
	public void onFocusIn() {
		refreshAllStats();
	}

	public void refreshAllStats() {
		_tGold.refreshWithText(U.formatNumber(BB.PLAYER.getCurrentGold()));
		_tHighscore.refreshWithText("BEST SCORE : " + U.formatNumber(BB.PLAYER.getCurrentHighscore()));
	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}

}
