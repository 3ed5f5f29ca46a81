/*
 * Shows the arcade player's remaining lives as a gauge of "projectile_0" images. refreshLife is
 * the only way in. setup does not call doHideDirect.
 */
package app.panel;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBGaugeOfItems;

public class PanelLifeArcade extends BBPanel {

	// //////////////////////////
	// PROPERTIES

	BBGaugeOfItems _theGauge;

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelLifeArcade(int type) {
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

		_theGauge = addOneGaugeOfItems(20, 354, "projectile_0", 0, 20, 2);

	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void reset() {

	}

	/**
	 * The count goes to the gauge unchanged, so how zero or values above the gauge's range are
	 * drawn is up to BBGaugeOfItems.
	 */
	public void refreshLife(int currentLife) {
		_theGauge.refreshNbItems(currentLife);
	}

	@Override
	public void updateView() {

	}

	@Override
	public void callbackTweenOnHide(BBItem item) {

	}

}
