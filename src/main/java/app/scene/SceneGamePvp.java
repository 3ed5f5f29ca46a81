package app.scene;

import app.core.BB;
import app.panel.PanelBoosterPvp;
import app.panel.PanelGameOverPvp;
import app.panel.PanelLifePvp;
import app.panel.PanelPregamePvp;
import app.panel.PanelScorePvp;
import app.panel.PanelTimeRemaining;
import app.panel.PanelTutoPvp;

import bb.core.BBScene;
import bb.manager.BBSound;
import bb.panel.BBPanelBlink;
import bb.panel.BBPanelCrossMessage;
import bb.panel.BBPanelIngameMessage;
import bb.panel.BBPanelPause;

public class SceneGamePvp extends BBScene {

	public SceneGamePvp(){
		super();
		setup();
	}
	private void setup() {
		// Set before SceneGamePanel is built; 101 places its sound button at x 366.
		BB.LOGIC.currentLevelType = 101;
		addBg("sky", 1);

		BB.PANEL.addOnePanel(new SceneGamePanel(1));
		BB.PANEL.addOnePanel(new PanelLifePvp(110));
		BB.PANEL.addOnePanel(new PanelTutoPvp(111));
		BB.PANEL.addOnePanel(new PanelBoosterPvp(113));
		BB.PANEL.addOnePanel(new PanelScorePvp(112));
		BB.PANEL.addOnePanel(new PanelTimeRemaining(114));
		BB.PANEL.addOnePanel(new PanelGameOverPvp(115));

		BB.PANEL.addOnePanel(new PanelPregamePvp(200));
		BB.PANEL.addOnePanel(new BBPanelIngameMessage(1000));
		BB.PANEL.addOnePanel(new BBPanelCrossMessage(1001));
		BB.PANEL.addOnePanel(new BBPanelBlink(1002));
		BB.PANEL.addOnePanel(new BBPanelPause(1003));

		// This scene uses add, while the other scenes use addWithNoIncrementLimit for the same
		// ids.
		BB.PARTICULE.add(0);
		BB.PARTICULE.add(1);
	}
	@Override
	public void update(float dt) {
		super.update(dt);
		BB.LOGIC.update(dt);
	}
	@Override
	public void render() {
		super.render();
		BB.LOGIC.render();
	}
	@Override
	public void onEnter() {
		super.onEnter();
		// Only the level is built on entry; BB.PANEL.onSceneCreated is not called here.
		BB.LOGIC.doBuildLevel();
	}
	@Override
	public void onExit() {
		super.onExit();

		// Physics and logic are cleared on exit so the next scene starts from an empty world.
		BB.WORLD_PHYSICS.destroyAll();
		BB.LOGIC.reset();

		// Music is stopped only when the game track is the one playing.
		if(BB.SOUND.getIsMusicPlaying(BBSound.MUSIC_GAME)){
			BB.SOUND.stopMusic();
		}
	}

}
