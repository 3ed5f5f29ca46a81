package app.scene;

import app.core.BB;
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

		BB.PANEL.addOnePanel(new PanelHeroStatus(109));
		BB.PANEL.addOnePanel(new SceneMenuPanel(0));
		BB.PANEL.addOnePanel(new BBPanelBlink(1002));
		BB.PANEL.addOnePanel(new BBPanelResetData(1004));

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
		((PanelHeroStatus)BB.PANEL.getPanel(109)).refreshAllStats();
	}

	@Override
	public void onExit() {
		super.onExit();
		BB.RESOLVER.hideAds();
	}

}
