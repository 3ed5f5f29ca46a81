/*
 * Builds a row of four PvP mode cards, each with a background, title, description and go button.
 * Card i takes its tag, title and description from i, so the E.MODE_PVP_* constants must be 0 to 3
 * for each card to match a mode. Tapping a button sets BB.LOGIC.currentLevelSubType and starts a
 * replay.
 */
package app.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBButtonn;

public class PanelPregamePvp extends BBPanel {

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelPregamePvp(int type) {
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

		currentX = 18;
		currentY = 330;
		// The tutorial image is fixed at (0, 304) and does not move with the cards.
		addOneImage("tutoModePvp", 0, 304);

		// //////////////////////////////
		// INIT /// UI

		_xShow = 0;
		_yShow = 0;
		_xHide = 0;
		// The hidden position is 384 px below the shown one.
		_yHide = 384f;

		// Each card starts 170 px after the previous one: x = 52, 222, 392, 562.
		int oneObjectTotalWidth = 170;// w + margin

		int nbModes = 4;

		// set a start X
		currentX = 52;
		currentY = 146;

		// draw a row of choices, the button tag is the mode index
		for (int i = 0; i < nbModes; i++) {
			addOneImage("pvpModeBg", currentX, currentY);
			// The title and description are centred on the card's x + 76, with the title 31 px
			// below the description.
			addOneText(currentX + 76, currentY + 78, getTitleForMode(i), E.FONT_B04, E.COLOR_GREY_LIGHT, 2.0f).doCenterX();
			addOneText(currentX + 76, currentY + 47, getDescriptionForMode(i), E.FONT_B04, E.COLOR_BLACK, 1.0f).doCenterX();

			addOneButtonImage(currentX + 31, currentY + 9, i, "btnLetsGo", "btnLetsGo");

			currentX += oneObjectTotalWidth;
		}
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	@Override
	public void onTapButton(BBButtonn btn) {
		// A tag matching no case leaves the subtype unchanged, but the replay below still runs.
		switch (btn.tag) {

			case E.MODE_PVP_NORMAL :
				BB.LOGIC.currentLevelSubType = E.MODE_PVP_NORMAL;
			break;

			case E.MODE_PVP_FAMINE :
				BB.LOGIC.currentLevelSubType = E.MODE_PVP_FAMINE;
			break;

			case E.MODE_PVP_TURBO :
				BB.LOGIC.currentLevelSubType = E.MODE_PVP_TURBO;
			break;

			case E.MODE_PVP_ONE_BULLET :
				BB.LOGIC.currentLevelSubType = E.MODE_PVP_ONE_BULLET;
			break;

		} // END swtch

		BB.INPUT.doCancelMouseDown();
		BB.LOGIC.doReplay();
	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}

	private String getTitleForMode(int subType) {
		// An index outside the four modes gives an empty string, and so does
		// getDescriptionForMode.
		String title = "";
		switch (subType) {
			case E.MODE_PVP_NORMAL :
				title = "MODE CLASSIC";
			break;

			case E.MODE_PVP_FAMINE :
				title = "MODE FAMINE";
			break;

			case E.MODE_PVP_TURBO :
				title = "MODE TURBO";
			break;

			case E.MODE_PVP_ONE_BULLET :
				title = "MODE ONE BULLET";
			break;
		}
		return title;
	}

	private String getDescriptionForMode(int subType) {
		String title = "";
		switch (subType) {
			case E.MODE_PVP_NORMAL :
				title = "AS USUAL";
			break;

			case E.MODE_PVP_FAMINE :
				title = "VERY FEW SHIPS";
			break;

			case E.MODE_PVP_TURBO :
				title = "10 SECONDS, LOTS OF SHIPS";
			break;

			case E.MODE_PVP_ONE_BULLET :
				title = "ONE BULLET EACH";
			break;
		}
		return title;
	}
}
