package app.panel;

import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBText;

/**
 * Two score texts, player 1 at x=90 and player 2 at x=678, both at y=334.
 */
public class PanelScorePvp extends BBPanel {

	// //////////////////////////
	// PROPERTIES

	BBText _theScore1;
	BBText _theScore2;

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelScorePvp(int type) {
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

		currentX = 90;
		currentY = 334;

		_theScore1 = addOneText(currentX, currentY, "0", E.FONT_B04_BIG, E.COLOR_BLACK, 2f);

		currentX = 678;
		_theScore2 = addOneText(currentX, currentY, "0", E.FONT_B04_BIG, E.COLOR_BLACK, 2f);

		doHideDirect();
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	public void refreshScore(int nb, int playerIndex) {

		// Only the two players are handled, and other indices change nothing. Each score is
		// re-centred after an update because its width changes.
		switch (playerIndex) {
			case E.PLAYER_1 :
				_theScore1.refreshWithText(Integer.toString(nb));
				_theScore1.doCenterX();
			break;

			case E.PLAYER_2 :
				_theScore2.refreshWithText(Integer.toString(nb));
				_theScore2.doCenterX();
			break;
		}

	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}

}
