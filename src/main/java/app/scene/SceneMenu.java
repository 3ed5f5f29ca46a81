package app.scene;

import app.core.BB;
import app.core.E;
import app.panel.PanelHeroStatus;

import bb.core.BBScene;
import bb.panel.BBPanelBlink;
import bb.panel.BBPanelResetData;

public class SceneMenu extends BBScene {

	public SceneMenu(){
		super();
		setup();
	}

	private void setup() {
		addBg("sky", 0);

		BB.PANEL.addOnePanel(new PanelHeroStatus(E.PANEL_HERO_STATUS));
		BB.PANEL.addOnePanel(new SceneMenuPanel(E.PANEL_SCENE_MENU));
		BB.PANEL.addOnePanel(new BBPanelBlink(E.PANEL_BLINK));
		BB.PANEL.addOnePanel(new BBPanelResetData(E.PANEL_RESET_DATA));

		BB.PARTICULE.addWithNoIncrementLimit(0);
		BB.PARTICULE.addWithNoIncrementLimit(1);
		BB.PARTICULE.addWithNoIncrementLimit(4);
		BB.PARTICULE.addWithNoIncrementLimit(5);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		// There is no BB.LOGIC in the menu, so the scene updates and renders particles itself.
		BB.PARTICULE.update();
	}

	@Override
	public void render() {
		super.render();
		BB.PARTICULE.render();
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// Ads are shown on every entry and hidden in onExit, and hero stats are refreshed each
		// time, so values changed during a game show up.
		BB.RESOLVER.showAds(1000L*2);
		((PanelHeroStatus)BB.PANEL.getPanel(E.PANEL_HERO_STATUS)).refreshAllStats();
	}

	@Override
	public void onExit() {
		super.onExit();
		BB.RESOLVER.hideAds();
	}

}
