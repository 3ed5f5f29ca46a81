/*
 * Shows two life gauges, one per PvP player: player 1's on the left at x = 20 and player 2's on
 * the right at x = 608. refreshLife routes each count to the gauge matching the player index.
 */
package app.panel;

import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBGaugeOfItems;

public class PanelLifePvp extends BBPanel {

	// //////////////////////////
	// PROPERTIES

	BBGaugeOfItems _theGauge1;
	BBGaugeOfItems _theGauge2;

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelLifePvp(int type) {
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

		_theGauge1 = addOneGaugeOfItems(20, 354, "projectile_0", 0, 20, 2);
		// This gauge takes the same arguments as the first except x and image, so each player's
		// lives use their own projectile sprite.
		_theGauge2 = addOneGaugeOfItems(608, 354, "projectile_1", 0, 20, 2);

	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	/**
	 * currentLife goes to the chosen gauge unchanged, with no clamping here.
	 */
	public void refreshLife(int currentLife, int playerIndex) {

		// Only the two players are handled. Any other playerIndex changes nothing.
		switch (playerIndex) {

			case E.PLAYER_1 :
				_theGauge1.refreshNbItems(currentLife);
			break;

			case E.PLAYER_2 :
				_theGauge2.refreshNbItems(currentLife);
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
