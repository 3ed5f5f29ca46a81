/*
 * Player-versus-player game scene, built like the arcade scene but with pvp panels and background
 * variant 1. Its particles are added through add rather than addWithNoIncrementLimit. Update and
 * render go on to BB.LOGIC after the base scene. Unlike the arcade scene, entering only builds the
 * level without calling BB.PANEL.onSceneCreated, and leaving does not hide ads.
 */
package app.scene;

import app.core.BB;
import app.core.E;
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
import bb.particule.BBParticule;

public class SceneGamePvp extends BBScene {

	public SceneGamePvp(){
		super();
		setup();
	}
	private void setup() {
		// Set before SceneGamePanel is built; MODE_PVP places its sound button at x 366.
		BB.LOGIC.currentLevelType = E.MODE_PVP;
		addBg("sky", 1);

		// The same top-bar panel as arcade, built after MODE_PVP is set, so the sound button lands
		// at x 366.
		BB.PANEL.addOnePanel(new SceneGamePanel(E.PANEL_SCENE_GAME));
		BB.PANEL.addOnePanel(new PanelLifePvp(E.PANEL_LIFE_PVP));
		BB.PANEL.addOnePanel(new PanelTutoPvp(E.PANEL_TUTO_PVP));
		BB.PANEL.addOnePanel(new PanelBoosterPvp(E.PANEL_BOOSTER_PVP));
		BB.PANEL.addOnePanel(new PanelScorePvp(E.PANEL_SCORE_PVP));
		BB.PANEL.addOnePanel(new PanelTimeRemaining(E.PANEL_TIME_REMAINING));
		BB.PANEL.addOnePanel(new PanelGameOverPvp(E.PANEL_GAME_OVER_PVP));

		// The pregame panel is registered after the pvp game panels and before the shared message,
		// blink and pause panels.
		BB.PANEL.addOnePanel(new PanelPregamePvp(E.PANEL_PREGAME_PVP));
		BB.PANEL.addOnePanel(new BBPanelIngameMessage(E.PANEL_INGAME_MESSAGE));
		BB.PANEL.addOnePanel(new BBPanelCrossMessage(E.PANEL_CROSS_MESSAGE));
		BB.PANEL.addOnePanel(new BBPanelBlink(E.PANEL_BLINK));
		BB.PANEL.addOnePanel(new BBPanelPause(E.PANEL_PAUSE));

		BB.PARTICULE.add(BBParticule.CLOUD);
		BB.PARTICULE.add(BBParticule.RAIN);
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
		BB.LOGIC.doBuildLevel();
	}
	@Override
	public void onExit() {
		super.onExit();

		// Both game scenes share BB.WORLD_PHYSICS and BB.LOGIC, so both are cleared on every exit.
		BB.WORLD_PHYSICS.destroyAll();
		BB.LOGIC.reset();

		// The music stops only if the game track is the one playing.
		if(BB.SOUND.getIsMusicPlaying(BBSound.MUSIC_GAME)){
			BB.SOUND.stopMusic();
		}
	}

}
