/*
 * Shows the arcade score at (688, 354) as a plain integer, re-centred on each refresh. The panel
 * starts at 0 and hidden.
 */
package app.panel;

import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBText;

public class PanelScoreArcade extends BBPanel {

	// //////////////////////////
	// PROPERTIES

	BBText _theScore;

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelScoreArcade(int type) {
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

		currentX = 688;
		currentY = 354;

		_theScore = addOneText(currentX, currentY, "0", E.FONT_B04_BIG, E.COLOR_BLACK, 2f);

		// Calling refreshScore(0) centres the initial "0", which the plain addOneText call does
		// not do.
		refreshScore(0);

		doHideDirect();
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	public void refreshScore(int nb) {
		// The score uses Integer.toString with no digit grouping, unlike the gold counts formatted
		// through U.formatNumber.
		_theScore.refreshWithText(Integer.toString(nb));
		_theScore.doCenterX();
	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}

}
