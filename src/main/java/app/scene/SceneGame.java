package app.scene;

import app.core.BB;
import app.panel.PanelBoosterArcade;
import app.panel.PanelGameOver;
import app.panel.PanelGoldArcade;
import app.panel.PanelLifeArcade;
import app.panel.PanelNewHighscore;
import app.panel.PanelScoreArcade;
import app.panel.PanelShop;
import app.panel.PanelTutoArcade;

import bb.core.BBScene;
import bb.manager.BBSound;
import bb.panel.BBPanelBlink;
import bb.panel.BBPanelCrossMessage;
import bb.panel.BBPanelIngameMessage;
import bb.panel.BBPanelPause;

public class SceneGame extends BBScene {
	public SceneGame(){
		super();
		setup();
	}

	private void setup() {
		// Must be set before SceneGamePanel is built, because its setup reads this value to place
		// the sound button (100 gives x 213).
		BB.LOGIC.currentLevelType = 100;
		addBg("sky",0);

		BB.PANEL.addOnePanel(new SceneGamePanel(1));
		BB.PANEL.addOnePanel(new PanelBoosterArcade(100));
		BB.PANEL.addOnePanel(new PanelLifeArcade(102));
		BB.PANEL.addOnePanel(new PanelGoldArcade(104));
		BB.PANEL.addOnePanel(new PanelScoreArcade(103));
		BB.PANEL.addOnePanel(new PanelTutoArcade(106));
		BB.PANEL.addOnePanel(new PanelNewHighscore(108));
		BB.PANEL.addOnePanel(new BBPanelIngameMessage(1000));
		BB.PANEL.addOnePanel(new BBPanelCrossMessage(1001));
		BB.PANEL.addOnePanel(new BBPanelBlink(1002));
		BB.PANEL.addOnePanel(new PanelGameOver(105));
		BB.PANEL.addOnePanel(new PanelShop(101));
		BB.PANEL.addOnePanel(new BBPanelPause(1003));

		BB.PARTICULE.addWithNoIncrementLimit(0);
		BB.PARTICULE.addWithNoIncrementLimit(1);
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
		// The level is built first, then panels are told the scene exists.
		BB.LOGIC.doBuildLevel();
		BB.PANEL.onSceneCreated();
	}
	@Override
	public void onExit() {
		super.onExit();

		// Physics bodies and logic state are cleared so the next doBuildLevel starts from an empty
		// world.
		BB.WORLD_PHYSICS.destroyAll();
		BB.LOGIC.reset();

		// Music is stopped only when the game track is the one playing.
		if(BB.SOUND.getIsMusicPlaying(BBSound.MUSIC_GAME)){
			BB.SOUND.stopMusic();
		}

		// SceneMenu shows ads on entry; leaving here hides them again.
		BB.RESOLVER.hideAds();
	}

}
