/*
 * Shows a bar with a gauge and a seconds readout, centered on x 384. refreshTime turns a frame
 * count into a fill fraction and a time in seconds. The panel starts hidden, and reset empties
 * both parts.
 */
package app.panel;

import app.core.E;
import app.core.U;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBGauge;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBText;

public class PanelTimeRemaining extends BBPanel {

	BBText _tRemaining;

	BBGauge _theGauge;

	public PanelTimeRemaining(int type) {
		super(type);
		setup();
	}

	private void setup() {

		_xShow = 0;
		_yShow = 0;
		_xHide = 0;
		// The hidden position is 100 pixels below the shown one.
		_yHide = 100;

		currentX = 384;
		currentY = 334;

		BBImage bg = addOneImage("gaugeTimeRemaining", currentX, currentY);
		bg.doCenterX();

		_theGauge = addOneGauge((int) (bg.x + 11), (int) (bg.y + 20), 135, 6, E.COLOR_ORANGE);

		_tRemaining = addOneText((int) (bg.x + 96), (int) (bg.y + 7), "", E.FONT_B04, E.COLOR_BLACK);

		doHideDirect();

	}

	@Override
	public void updateView() {
	}

	@Override
	public void callbackTweenOnHide(BBItem item) {
	}

	@Override
	public void reset() {

		_tRemaining.refreshWithText("");
		_theGauge.refreshWithPc(0f);
	}

	public void refreshTime(float currentFrames, float totalFrames) {

		// For example, 300 of 600 frames gives a fill of 0.5 and U.d2(5.0). If totalFrames is 0,
		// the float division gives NaN or infinity.
		float pc = currentFrames / totalFrames;

		// frames to seconds (60 frames per second)
		float sec = (currentFrames / 60f) * 100 / 100f;

		_theGauge.refreshWithPc(pc);
		_tRemaining.refreshWithText(U.d2(sec));

	}

}
