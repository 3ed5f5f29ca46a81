/*
 * Shows a gold icon with a count beside it. setup builds and hides the panel, and refreshGold
 * replaces the count.
 */
package app.panel;

import app.core.E;
import app.core.U;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBText;

public class PanelGoldArcade extends BBPanel {

	// //////////////////////////
	// PROPERTIES

	BBText _tGold;

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelGoldArcade(int type) {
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

		currentX = 18;
		currentY = 330;

		addOneImage("gold", currentX, currentY);
		// The count sits 22 px right of and 13 px below the icon, at (40, 343). It reads "100"
		// until the first refreshGold.
		_tGold = addOneText(currentX + 22, currentY + 13, "100", E.FONT_B04, E.COLOR_BLACK, 2f);

		doHideDirect();
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	public void refreshGold(int currentGold) {
		// Unlike the arcade score, gold is formatted through U.formatNumber.
		_tGold.refreshWithText(U.formatNumber(currentGold));
	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}

}
