/*
 * Shows one centred "messageHighScore" image. The panel is hidden at construction, with the hidden
 * position 300 px below the shown one.
 */
package app.panel;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBImage;

public class PanelNewHighscore extends BBPanel {

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelNewHighscore(int type) {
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

		_xShow = 0f;
		_yShow = 0f;
		_xHide = 0f;
		_yHide = 300f;

		// The image is anchored at x = 384, and doCenterX then sets its horizontal position around
		// that anchor.
		BBImage bg = addOneImage("messageHighScore", 384, 220);
		bg.doCenterX();

		doHideDirect();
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
