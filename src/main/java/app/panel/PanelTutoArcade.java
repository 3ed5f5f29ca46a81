/*
 * Shows the "tap to shoot" hint as progressively revealed text. When the player has two grabbers
 * or fewer, it also slides in two tutorial grabber images. Two timed repeats from BB.REPEAT drive
 * the slide, and callbackRepeat tweens the images into place. doHideHowToShoot hides the text and
 * both images at once.
 */
package app.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBTextProgressive;

import java.util.ArrayList;
import java.util.Arrays;

public class PanelTutoArcade extends BBPanel {

	public static final int CALLBACK_SHOW_GRABBER_TUTO_1 = 1;
	public static final int CALLBACK_SHOW_GRABBER_TUTO_2 = 2;

	BBTextProgressive _tTuto;
	BBImage _theTutoGrabber1;
	BBImage _theTutoGrabber2;

	public PanelTutoArcade(int type) {
		super(type);
		setup();
	}

	private void setup() {

		currentX = 688;
		currentY = 354;

		_tTuto = addOneTextProgressive(384, 115, "", E.FONT_B04, E.COLOR_WHITE, 2f);

		// Both images start at the same point (968, 63) and only move when callbackRepeat tweens
		// them.
		_theTutoGrabber1 = addOneImage("tutoGrabber", 968, 63, 0);
		_theTutoGrabber2 = addOneImage("tutoGrabber", 968, 63, 1);

	}

	public void doShowHowToShoot() {

		_tTuto.doShowProgressiveText(this, "TAP THE SCREEN TO SHOOT", 4, false, true);
		_tTuto.visible = true;

		// This count comes from PlayerHelper, which sets it in refreshTheStatsOnStartLevel, so
		// that method should run first to get the current level's value.
		int nbGrabbers = BB.PLAYER.HELPER.getNbGrabbers();

		if (nbGrabbers <= 2) {

			// The start position is restored on each call, so a repeated call slides the images in
			// again from the same place.
			_theTutoGrabber1.p(968, 63);
			_theTutoGrabber2.p(968, 63);

			_theTutoGrabber1.visible = true;
			_theTutoGrabber2.visible = true;

			// The first repeat moves grabber 1 to x 424. The later one moves grabber 1 on to x
			// 442, 18 pixels lower, and brings grabber 2 to x 424, so the two end up offset from
			// each other.
			BB.REPEAT.addRepeat(CALLBACK_SHOW_GRABBER_TUTO_1, this, null, new ArrayList<>(Arrays.asList(120)), new ArrayList<>(Arrays.asList(1)));
			BB.REPEAT.addRepeat(CALLBACK_SHOW_GRABBER_TUTO_2, this, null, new ArrayList<>(Arrays.asList(240)), new ArrayList<>(Arrays.asList(1)));

		} else {

			_theTutoGrabber1.visible = false;
			_theTutoGrabber2.visible = false;

		}
	}

	public void doHideHowToShoot() {
		_tTuto.visible = false;

		_theTutoGrabber1.visible = false;
		_theTutoGrabber2.visible = false;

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

	@Override
	public void callbackRepeat(int callbackType, BBItem item, ArrayList<Integer> aValues) {
		switch (callbackType) {
			case CALLBACK_SHOW_GRABBER_TUTO_1: {

				BB.TWEEN.xyWithCallBackOnHidden(this, _theTutoGrabber1, 10, 424, _theTutoGrabber1.y);

			}
			break;
			case CALLBACK_SHOW_GRABBER_TUTO_2: {

				BB.TWEEN.xyWithCallBackOnHidden(this, _theTutoGrabber1, 10, 442, _theTutoGrabber1.y + 18);
				BB.TWEEN.xyWithCallBackOnHidden(this, _theTutoGrabber2, 10, 424, _theTutoGrabber2.y);
			}
			break;
		}
	}

}
