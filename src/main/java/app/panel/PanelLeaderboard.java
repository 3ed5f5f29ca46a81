/*
 * Sets up a panel with no content. setup only fixes the show and hide positions, and every
 * override is empty.
 */
package app.panel;

import bb.core.BBItem;
import bb.core.BBPanel;

public class PanelLeaderboard extends BBPanel {

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelLeaderboard(int type) {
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
		_xHide = 0f;
		_yHide = 0f;
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}
}
