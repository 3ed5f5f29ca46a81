/*
 * Shows two progressive "tap to shoot" hints, one per versus player, centered near x 234 for the
 * left half and x 534 for the right. doHideHowToShoot hides only the hint of the given player. Any
 * other player code changes nothing.
 */
package app.panel;

import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBTextProgressive;

public class PanelTutoPvp extends BBPanel {

	BBTextProgressive _tTuto1;
	BBTextProgressive _tTuto2;

	public PanelTutoPvp(int type) {
		super(type);
		setup();
	}

	private void setup() {

		currentX = 688;
		currentY = 354;

		_tTuto1 = addOneTextProgressive(234, 115, "", E.FONT_B04, E.COLOR_WHITE, 2f);
		_tTuto2 = addOneTextProgressive(534, 115, "", E.FONT_B04, E.COLOR_WHITE, 2f);

	}

	public void doShowHowToShoot() {

		_tTuto1.doShowProgressiveText(this, "TAP LEFT SCREEN TO SHOOT", 4, false, true);
		_tTuto1.visible = true;

		_tTuto2.doShowProgressiveText(this, "TAP RIGHT SCREEN TO SHOOT", 4, false, true);
		_tTuto2.visible = true;
	}

	public void doHideHowToShoot(int player) {

		switch (player) {
			case E.PLAYER_1:
				_tTuto1.visible = false;
				break;
			case E.PLAYER_2:
				_tTuto2.visible = false;
				break;
		}

	}

	@Override
	public void updateView() {
	}

	@Override
	public void callbackTweenOnHide(BBItem item) {
	}

	@Override
	public void reset() {
	}

}
