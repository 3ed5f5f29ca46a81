/*
 * Builds a hidden PvP result panel with two buttons and a centred result line. Match logic calls
 * one of the three doShow methods to set the line, and onTapButton either opens the PvP mode
 * picker or replays.
 */
package app.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBButtonn;
import bb.core.drawable.BBText;

/**
 * PvP end-of-match panel with a result line, back-to-selection and replay buttons.
 */
public class PanelGameOverPvp extends BBPanel {

	private BBButtonn _btnBackToSelection;
	private BBButtonn _btnReplay;

	private BBText _tResult;

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelGameOverPvp(int type) {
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

		_xShow = 0;
		_yShow = 0;
		_xHide = 0;
		// Both positions share x = 0, and the hidden position is 684 px below the shown one.
		_yHide = 684;

		currentX = 280;
		currentY = 170;

		_btnBackToSelection = addOneButtonImageWithExtraSizeHitBox(currentX, currentY, E.BTN_BACK_TO_SELECTION, "btnBackToSelection", "btnBackToSelection", 15);
		// The replay button is 120 px right of the back button, at x = 400 against 280.
		currentX += 120;
		_btnReplay = addOneButtonImageWithExtraSizeHitBox(currentX, currentY, E.BTN_REPLAY, "btnReplay", "btnReplay", 15);

		_tResult = addOneText(384, 250, "", E.FONT_8BIT, E.COLOR_BLACK, 3f);
		_tResult.doCenterX();

		// start hidden
		doHideDirect();
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void onTapButton(BBButtonn btn) {
		// Tags other than these two are ignored.
		if (btn.tag == E.BTN_BACK_TO_SELECTION) {
			// Back to selection shows the mode picker, and this panel is not hidden here.
			BB.PANEL.getPanel(E.PANEL_PREGAME_PVP).doShowWithTransition();
		} else if (btn.tag == E.BTN_REPLAY) {
			BB.INPUT.doCancelMouseDown();
			BB.LOGIC.doReplay();
		}
	}

	@Override
	public void reset() {

	}

	public void doShowWinPlayer1() {
		// Each result string has a different width, so the text is re-centred after every change.
		_tResult.refreshWithText("PLAYER 1 WINS");
		_tResult.doCenterX();
	}

	public void doShowWinPlayer2() {
		_tResult.refreshWithText("PLAYER 2 WINS");
		_tResult.doCenterX();
	}

	public void doShowDraw() {
		// A draw is shown with this text.
		_tResult.refreshWithText("GOD WINS");
		_tResult.doCenterX();
	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}
}
