/*
 * Arcade game scene. Construction marks the level type as arcade, adds the sky background,
 * registers the in-game panels with BB.PANEL and adds cloud and rain particles. Each frame the
 * base scene runs first, then update and render are handed to BB.LOGIC. Entering builds the level
 * and then notifies the panels. Leaving destroys the physics bodies, resets the logic, stops the
 * game music if it is playing and hides ads.
 */
package app.scene;

import app.core.BB;
import app.core.E;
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
import bb.particule.BBParticule;

public class SceneGame extends BBScene {
	public SceneGame(){
		super();
		setup();
	}

	private void setup() {
		// Must be set before SceneGamePanel is built, because its setup reads this value to place
		// the sound button (MODE_ARCADE gives x 213).
		BB.LOGIC.currentLevelType = E.MODE_ARCADE;
		addBg("sky",0);

		// SceneGamePanel is built here, after currentLevelType is set above, so it picks the
		// arcade sound-button position.
		BB.PANEL.addOnePanel(new SceneGamePanel(E.PANEL_SCENE_GAME));
		BB.PANEL.addOnePanel(new PanelBoosterArcade(E.PANEL_BOOSTER));
		BB.PANEL.addOnePanel(new PanelLifeArcade(E.PANEL_LIFE));
		BB.PANEL.addOnePanel(new PanelGoldArcade(E.PANEL_GOLD));
		BB.PANEL.addOnePanel(new PanelScoreArcade(E.PANEL_SCORE));
		BB.PANEL.addOnePanel(new PanelTutoArcade(E.PANEL_TUTO));
		BB.PANEL.addOnePanel(new PanelNewHighscore(E.PANEL_NEW_HIGHSCORE));
		BB.PANEL.addOnePanel(new BBPanelIngameMessage(E.PANEL_INGAME_MESSAGE));
		BB.PANEL.addOnePanel(new BBPanelCrossMessage(E.PANEL_CROSS_MESSAGE));
		BB.PANEL.addOnePanel(new BBPanelBlink(E.PANEL_BLINK));
		BB.PANEL.addOnePanel(new PanelGameOver(E.PANEL_GAME_OVER));
		BB.PANEL.addOnePanel(new PanelShop(E.PANEL_SHOP));
		BB.PANEL.addOnePanel(new BBPanelPause(E.PANEL_PAUSE));

		BB.PARTICULE.addWithNoIncrementLimit(BBParticule.CLOUD);
		BB.PARTICULE.addWithNoIncrementLimit(BBParticule.RAIN);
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
		// The level is built before BB.PANEL is told that the scene was created.
		BB.LOGIC.doBuildLevel();
		BB.PANEL.onSceneCreated();
	}
	@Override
	public void onExit() {
		super.onExit();

		// Physics bodies go first, then the shared logic is reset, leaving BB.LOGIC clear for
		// whichever game scene comes next.
		BB.WORLD_PHYSICS.destroyAll();
		BB.LOGIC.reset();

		// Music is stopped only when the game track is the one playing, so any other track is left
		// alone.
		if(BB.SOUND.getIsMusicPlaying(BBSound.MUSIC_GAME)){
			BB.SOUND.stopMusic();
		}

		BB.RESOLVER.hideAds();
	}

}
