/*
 * Menu scene. It adds the sky background, the menu panels, and cloud, rain and two monster
 * particle kinds. Only the particles are driven each frame. Entering shows ads with the argument
 * 2000 (1000L*2) and refreshes the hero stats; exiting hides ads.
 */
package app.scene;

import app.core.BB;
import app.core.E;
import app.panel.PanelHeroStatus;

import bb.core.BBScene;
import bb.panel.BBPanelBlink;
import bb.panel.BBPanelResetData;
import bb.particule.BBParticule;

public class SceneMenu extends BBScene {

	public SceneMenu(){
		super();
		setup();
	}

	private void setup() {
		addBg("sky", 0);

		// The hero status panel must be registered before SceneMenuPanel, whose constructor looks
		// it up through BB.PANEL.getPanel on later visits.
		BB.PANEL.addOnePanel(new PanelHeroStatus(E.PANEL_HERO_STATUS));
		BB.PANEL.addOnePanel(new SceneMenuPanel(E.PANEL_SCENE_MENU));
		BB.PANEL.addOnePanel(new BBPanelBlink(E.PANEL_BLINK));
		BB.PANEL.addOnePanel(new BBPanelResetData(E.PANEL_RESET_DATA));

		BB.PARTICULE.addWithNoIncrementLimit(BBParticule.CLOUD);
		BB.PARTICULE.addWithNoIncrementLimit(BBParticule.RAIN);
		BB.PARTICULE.addWithNoIncrementLimit(BBParticule.MONSTER);
		BB.PARTICULE.addWithNoIncrementLimit(BBParticule.MONSTER_REVERSE);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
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
		// The product 1000L*2 is a long, 2000.
		BB.RESOLVER.showAds(1000L*2);
		((PanelHeroStatus)BB.PANEL.getPanel(E.PANEL_HERO_STATUS)).refreshAllStats();
	}

	@Override
	public void onExit() {
		super.onExit();
		BB.RESOLVER.hideAds();
	}

}
