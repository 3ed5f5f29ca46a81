/*
 * Top bar shared by both game scenes. Exit and pause buttons sit at y 14, at x 10 and x 90, and a
 * sound toggle's x depends on the current level type. Each tap cancels the pending mouse press
 * first, then leaves for the menu scene, toggles pause, or flips sound and logs a tracking event.
 */
package app.scene;

import app.core.BB;
import app.core.E;

import bb.core.BBPanel;
import bb.core.drawable.BBButtonn;

public class SceneGamePanel extends BBPanel {
	public SceneGamePanel(int type){
		super(type);
		setup();
	}
	private void setup() {

		currentX = 10;
		currentY = 14;
		addOneButtonImageWithExtraSizeHitBox(currentX, currentY, E.BTN_EXIT, "btnExit", "btnExit", 15);

		currentX+=80;
		addOneButtonImageWithExtraSizeHitBox(currentX, currentY, E.BTN_PAUSE, "btnPause", "btnPause", 15);

		BBButtonn btnSound = null;
		// The owning scene sets currentLevelType before building this panel: MODE_ARCADE puts the
		// sound button at x 213, any other type at x 366.
		if(BB.LOGIC.currentLevelType == E.MODE_ARCADE){
			btnSound = addOneButtonImageWithExtraSizeHitBox(213, -22, E.BTN_SOUND, "btnSoundOn", "btnSoundOff", 15);
		}
		else{
			btnSound = addOneButtonImageWithExtraSizeHitBox(366, -22, E.BTN_SOUND, "btnSoundOn", "btnSoundOff", 15);
		}
		// The sound button starts deactivated when sound is off, so its look matches the current
		// sound setting.
		if(!BB.SOUND.getIsSoundOn()){
			btnSound.doDeactivate();
		}
	}
	@Override
	public void onTapButton(BBButtonn btn) {
		switch (btn.tag) {
			case E.BTN_EXIT:{
				// The press is cancelled before the scene switch, so it does not carry over into
				// the menu scene.
				BB.INPUT.doCancelMouseDown();
				BB.DIRECTOR.switchToScene(E.SCENE_MENU);
				break;
			}
			case E.BTN_PAUSE :{
				BB.INPUT.doCancelMouseDown();
				BB.DIRECTOR.togglePause();
				break;
			}
			case E.BTN_SOUND:{
				BB.INPUT.doCancelMouseDown();
				this.onTapSound(btn);
				BB.RESOLVER.doTrackEvent("config", "click_sound", "scene_game",0);
				break;
			}
		}
	}
}
