/*
 * Main menu panel with a hero image, title pieces, a credit text, a progressive question text, two
 * mode buttons, four bottom buttons and a sound toggle. The static IS_FIRST_LOAD flag makes the
 * first construction play an intro: the elements start hidden and the question text types out.
 * When the text ends, callbackOnDone reveals the title with a shake, a blink, an explosion sound
 * and music. It then schedules three BB.REPEAT callbacks that tween the pieces into place and
 * slide in the bottom buttons. Later constructions show everything at once. Taps start a game
 * mode, toggle sound, ask to reset data, open a store page, or open the leaderboard or
 * achievements.
 */
package app.scene;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBButtonn;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBText;
import bb.core.drawable.BBTextProgressive;
import bb.manager.BBSound;
import bb.panel.BBPanelResetData;

import java.util.ArrayList;
import java.util.Arrays;

public class SceneMenuPanel extends BBPanel {
	/**
	 * The flag is static, so it outlives the panel: only the first construction while the class is
	 * loaded plays the intro.
	 */
	private static boolean IS_FIRST_LOAD = true;
	private BBImage _the10Bullets;
	private BBText _theMichel;
	private BBImage _theMore;
	private BBTextProgressive _theHowMany;
	private BBButtonn _btnArcade;
	private BBButtonn _btnPvp;

	/**
	 * These callback types are passed to BB.REPEAT and matched in callbackRepeat.
	 */
	public static final int CALLBACK_SHOW_MORE 		= 1;
	public static final int CALLBACK_SHOW_MICHEL    = 2;
	public static final int CALLBACK_SHOW_BOTTOM_BUTTONS    = 3;

	private BBButtonn _btnLeaderboard;
	private BBButtonn _btnAchievements;
	private BBButtonn _btnResetData;
	private BBButtonn _btnFirstEpisode;

	public SceneMenuPanel(int type){
		super(type);
		setup();
	}
	private void setup() {
		// The hero is placed at x 384, then centered horizontally.
		BBImage theHero = addOneImage("hero_0", 384, 48,0);theHero.doCenterX();
		_the10Bullets   = addOneImage("menu_10Bullets",158,205);
		_theMore        = addOneImage("menu_more",258,180);

		_theMichel 		= addOneText(296, 196, "A GAME BY JANE DOE", E.FONT_B04, E.COLOR_WHITE, 2.f);

		_theHowMany 	= addOneTextProgressive(296, 262, "", E.FONT_B04, E.COLOR_BLACK, 2.f);

		_btnArcade      = addOneButtonImageWithExtraSizeHitBox(213, 130, E.BTN_PLAY_MODE_1, "menu_btnModeArcade", "menu_btnModeArcade", 15);
		_btnPvp         = addOneButtonImageWithExtraSizeHitBox(389, 130, E.BTN_PLAY_MODE_2, "menu_btnModePvp", "menu_btnModePvp", 15);

		_btnLeaderboard = addOneButtonImageWithExtraSizeHitBox(10, 15, E.BTN_LEADERBOARD, "btnLeaderboard", "btnLeaderboard", 15);
		_btnAchievements = addOneButtonImageWithExtraSizeHitBox(140, 15, E.BTN_ACHIEVEMENTS, "btnAchievements", "btnAchievements", 15);
		_btnResetData   = addOneButtonImageWithExtraSizeHitBox(638, 15, E.BTN_RESET_DATA, "btnResetData", "btnResetData", 15);
		_btnFirstEpisode = addOneButtonImageWithExtraSizeHitBox(508, 15, E.BTN_FIRST_EPISODE, "btnFirstEpisode", "btnFirstEpisode", 15);

		BBButtonn btnSound = addOneButtonImageWithExtraSizeHitBox(283, -22, E.BTN_SOUND, "btnSoundOn", "btnSoundOff", 15);
		if(!BB.SOUND.getIsSoundOn()){
			btnSound.doDeactivate();
		}
		// In the intro, music and the hero status panel are deferred: callbackOnDone starts the
		// music, and the bottom-buttons callback shows the panel.
		if(IS_FIRST_LOAD){
			// intro: everything stays hidden until the progressive text is done
			_the10Bullets.visible = false;
			_theMore.visible = false;
			_theMichel.visible = false;
			_btnArcade.visible = false;
			_btnPvp.visible = false;
			// This panel is passed as the listener, so callbackOnDone runs when the text finishes.
			_theHowMany.doShowProgressiveText(this, "HOW MANY SHIPS CAN YOU DESTROY WITH", 4, true,false);

			_btnLeaderboard.visible = false;
			_btnAchievements.visible = false;
			_btnResetData.visible = false;
			_btnFirstEpisode.visible = false;

		}
		else{
			// Later visits skip the intro: full text at once, music now, and the hero status panel
			// shown without transition.
			_theHowMany.refreshWithText("HOW MANY SHIPS CAN YOU DESTROY WITH");
			BB.SOUND.playMusic(BBSound.MUSIC_MENU);
			BB.PANEL.getPanel(E.PANEL_HERO_STATUS).doShowDirect();
		}
		// The flag is cleared after either branch, so every later menu panel takes the direct
		// path.
		IS_FIRST_LOAD = false;
	}

	@Override
	public void onTapButton(BBButtonn btn) {
		switch (btn.tag) {

			case E.BTN_PLAY_MODE_1: {
				BB.RESOLVER.doTrackEvent("play", "mode_arcade", "scene_menu", 0);
				BB.DIRECTOR.switchToScene(E.SCENE_GAME);
				break;
			}
			case E.BTN_PLAY_MODE_2: {
				BB.RESOLVER.doTrackEvent("play", "mode_pvp", "scene_menu", 0);
				BB.DIRECTOR.switchToScene(E.SCENE_GAME_PVP);
				break;
			}
			case E.BTN_SOUND: {
				onTapSound(btn);
				BB.RESOLVER.doTrackEvent("config", "click_sound", "scene_menu", 0);
				break;
			}
			case E.BTN_RESET_DATA: {
				// The panel drops focus while the reset data panel shows its confirmation.
				this.isFocus = false;
				((BBPanelResetData)BB.PANEL.getPanel(E.PANEL_RESET_DATA)).doShowConfirm("RESET DATA ?");
				BB.RESOLVER.doTrackEvent("config", "reset_data", "scene_menu", 0);
				break;
			}
			case E.BTN_FIRST_EPISODE: {
				BB.RESOLVER.doTrackEvent("click", "first_episode", "scene_menu", 0);
				BB.RESOLVER.openUrl("http://play.google.com/store/apps/details?id=com.example.firstepisode");
				break;
			}
			case E.BTN_LEADERBOARD:{
				BB.RESOLVER.doTrackEvent("click", "leaderboard", "scene_menu", 0);
				// The leaderboard opens only when signed in; otherwise the tap only starts the
				// login. Achievements below work the same way.
				if(BB.RESOLVER.getSignedInGPGS()) {
					BB.RESOLVER.getLeaderboardGPGS();
				}
				else {
					BB.RESOLVER.loginGPGS();
				}
				break;
			}
			case E.BTN_ACHIEVEMENTS:{
				BB.RESOLVER.doTrackEvent("click", "achievements", "scene_menu", 0);
				if(BB.RESOLVER.getSignedInGPGS()) {
					BB.RESOLVER.getAchievementsGPGS();
				}
				else{
					BB.RESOLVER.loginGPGS();
				}
				break;
			}
		}
	}
	@Override
	public void callbackOnDone(BBItem item) {
		this._the10Bullets.visible = true;
		this._theMore.visible = true;
		this._theMichel.visible = true;

		// The pieces are moved away from their final spots, _theMore to y 484, _the10Bullets to x
		// 0 and _theMichel to x 868, so the repeats below can tween them back to 183, 158 and 296.
		this._theMore.y = 484.f;
		this._the10Bullets.x = 0;
		this._theMichel.x = 868.f;
		BB.DIRECTOR.doShake(15, 30);
		BB.DIRECTOR.doBlink(6);

		BB.SOUND.playFx(BBSound.EXPLOSION_3);
		BB.SOUND.playMusic(BBSound.MUSIC_MENU);

		this._btnArcade.visible = true;
		this._btnPvp.visible = true;

		// Integer math with time 10 gives delays of 10*2/5 = 4, 20 and 50 in BB.REPEAT's units,
		// each paired with a second list holding 1.
		int time = 10;
		BB.REPEAT.addRepeat(CALLBACK_SHOW_MORE, this, null, new ArrayList<>(Arrays.asList(time*2/5)), new ArrayList<>(Arrays.asList(1)));
		BB.REPEAT.addRepeat(CALLBACK_SHOW_MICHEL, this, null, new ArrayList<>(Arrays.asList(time*2)), new ArrayList<>(Arrays.asList(1)));
		BB.REPEAT.addRepeat(CALLBACK_SHOW_BOTTOM_BUTTONS, this, null, new ArrayList<>(Arrays.asList(time*5)), new ArrayList<>(Arrays.asList(1)));
	}
	@Override
	public void callbackRepeat(int type, BBItem item, ArrayList<Integer> a) {

		switch (type) {
			case CALLBACK_SHOW_MORE:{
				// This slides _the10Bullets from x 0 to 158 over 6 and moves _theMore from y 484
				// to 183 over 8, each keeping its other coordinate.
				BB.TWEEN.xy(this, this._the10Bullets, 6, 158.f, _the10Bullets.y);
				BB.TWEEN.xy(this, this._theMore, 8, _theMore.x,183.f);
				break;
			}
			case CALLBACK_SHOW_MICHEL:{
				// The credit text slides from x 868 back to 296 over 10.
				BB.TWEEN.xy(this, this._theMichel, 10, 296.f, _theMichel.y);
				break;
			}
			case CALLBACK_SHOW_BOTTOM_BUTTONS:{

				// Each bottom button is moved past its slot, to -330, -200 or 968, then tweened
				// over 8 to its setup x. After that the hero status panel is shown with a
				// transition, which the later-visit path does directly.
				this._btnLeaderboard.visible = true;
				this._btnLeaderboard.x = - 330;
				BB.TWEEN.xy(this, this._btnLeaderboard, 8, 10.f, _btnLeaderboard.y);

				this._btnAchievements.visible = true;
				this._btnAchievements.x = - 200;
				BB.TWEEN.xy(this, this._btnAchievements, 8, 140.f, _btnAchievements.y);

				this._btnFirstEpisode.visible = true;
				this._btnFirstEpisode.x = 968;
				BB.TWEEN.xy(this, this._btnFirstEpisode, 8, 508.f, _btnFirstEpisode.y);

				this._btnResetData.visible = true;
				this._btnResetData.x = 968;
				BB.TWEEN.xy(this, this._btnResetData, 8, 638.f, _btnResetData.y);

				BB.PANEL.getPanel(E.PANEL_HERO_STATUS).doShowWithTransition();
				break;
			}
		}
	}
}
