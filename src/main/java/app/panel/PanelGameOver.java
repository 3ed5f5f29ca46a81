/*
 * Builds the arcade end-of-round panel and lets game logic fill it in. Its parts are a background,
 * four tagged buttons, an extra-shot price with a gold icon, a ten-bar stats graph with one label
 * per bar, gold texts, and the score with a looping "new best" animation. setup creates every
 * element at construction and hides the panel. Game logic then pushes values in through the
 * refresh methods. onTapButton dispatches on button tags, and the extra-shot purchase either hides
 * the panel or plays failure feedback.
 */
package app.panel;

import app.core.BB;
import app.core.E;
import app.core.U;

import bb.core.BBPanel;
import bb.core.drawable.BBAnimationSimple;
import bb.core.drawable.BBButtonn;
import bb.core.drawable.BBGraph;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBText;
import bb.manager.BBSound;

import java.util.ArrayList;

public class PanelGameOver extends BBPanel {

	/**
	 * Label i sits under graph bar i, and refreshTheGraph reads it by the index of each value.
	 */
	private ArrayList<BBText> _aGraphLabels;

	private BBButtonn _btnOneMoreShot;

	private BBText _tFeedbackBuyOneMoreShot;
	private BBText _tFeedbackNoMoreShotToBuy;

	private BBText _tGoldEarned;
	private BBText _tGoldReward;
	private BBText _tGoldThisRound;
	private BBText _tOneMoreShotPrice;
	private BBText _tScore;

	private BBImage _theGoldIcon;
	private BBImage _theGoldIconOneMoreShot;

	private BBGraph _theGraphStats;

	private BBAnimationSimple _theNewBestScore;

	@Override
	public void destroy() {
		super.destroy();

		// After teardown the labels and graph are null, so no refresh method may be called on a
		// destroyed panel.
		for (int i = 0; i < _aGraphLabels.size(); i++) {
			_aGraphLabels.get(i).destroy();
		}
		_aGraphLabels = null;

		_theGraphStats.destroy();
		_theGraphStats = null;
	}

	// //////////////////////////////
	// CONSTRUCTEUR /// BLOC
	// //////////////////////////////

	public PanelGameOver(int type) {
		super(type);
		setup();
	}

	// //////////////////////////////
	// CONSTRUCTEUR /// FIN
	// //////////////////////////////

	// //////////////////////////////
	// INIT /// BLOC
	// //////////////////////////////

	private void setup() {

		// //////////////////////////////
		// INIT /// UI

		BBImage bg = addOneImage("gameOverBg", 0, 0);

		// The show and hide positions share x and differ only in y (100 shown, 384 hidden). For
		// example, a 400-wide background gives x = (768 - 400) / 2 = 184.
		_xShow = (768 - bg.getWidth()) / 2;
		_yShow = 100f;
		_xHide = _xShow;
		_yHide = 384f;

		// /////////////////////////////////////////////////
		// BUTTONS

		currentX = 20;
		currentY = 36 + 32;

		currentX = 18;
		currentY = -54;

		// These tags are the values onTapButton branches on, so change both places together.
		addOneButtonImageWithExtraSizeHitBox(8, 25, E.BTN_LEADERBOARD, "btnLeaderboard", "btnLeaderboard", 15);
		addOneButtonImageWithExtraSizeHitBox(210, 25, E.BTN_SHOP, "btnShop", "btnShop", 15);
		addOneButtonImageWithExtraSizeHitBox(280, 25, E.BTN_REPLAY, "btnReplay", "btnReplay", 15);
		// The reference is kept so refreshTheOneMoreBulletPrice can hide the button when nothing
		// is left to buy.
		_btnOneMoreShot = addOneButtonImageWithExtraSizeHitBox(107, 74, E.BTN_BUY_EXTRA_LIFE, "btnOneMoreShot", "btnOneMoreShot", 15);

		_theGoldIconOneMoreShot = addOneImage("goldMini", 188, 81);

		// The text reads 5000 until refreshTheOneMoreBulletPrice writes the real price.
		_tOneMoreShotPrice = addOneText(199, 90, U.formatNumber(5000), E.FONT_VISITOR_BIG, E.COLOR_WHITE, 1f);
		_tFeedbackBuyOneMoreShot = addOneText(184, 63, "NOT ENOUGH GOLD", E.FONT_B04, E.COLOR_BLACK, 1f);
		_tFeedbackBuyOneMoreShot.doCenterX();
		// This text stays hidden until a failed purchase blinks it, and both refresh methods hide
		// it again.
		_tFeedbackBuyOneMoreShot.visible = false;

		_tFeedbackNoMoreShotToBuy = addOneText(184, 86, "NO MORE SHOT TO BUY", E.FONT_VISITOR, E.COLOR_WHITE, 1f);
		_tFeedbackNoMoreShotToBuy.doCenterX();
		_tFeedbackNoMoreShotToBuy.visible = false;

		_theGraphStats = addOneGraph(9, 103, 10, 33, 60, E.COLOR_ROUGE_GRAPH);

		// one label per graph bar
		_aGraphLabels = new ArrayList<BBText>();
		// There are ten labels, 35 px apart, from x = 26 (label 0) to x = 341 (label 9).
		for (int i = 0; i < 10; i++) {
			BBText t = addOneText(i * 35 + 26, 110, "", E.FONT_B04, E.COLOR_BLACK);
			_aGraphLabels.add(t);
		}

		_tGoldEarned = addOneText(12 - 3, 205 + 13, "", E.FONT_B04, E.COLOR_BLACK, 1f);
		_tGoldReward = addOneText(185, 126, "", E.FONT_B04, E.COLOR_BLACK, 2f);
		_theGoldIcon = addOneImage("goldMini", 100, 126);

		_tScore = addOneText(185, 170, "", E.FONT_B04_BIG, E.COLOR_BLACK, 3f);
		_theNewBestScore = addOneAnimation(246, 188, "newHighscore", 2, -1);
		// The animation loops from construction while hidden, so refreshTheScore only has to
		// toggle its visibility.
		_theNewBestScore.gotoAndPlayForever(0, 2);
		_theNewBestScore.visible = false;

		// start hidden
		doHideDirect();
	}

	// //////////////////////////////
	// INIT /// FIN
	// //////////////////////////////

	@Override
	public void onTapButton(BBButtonn btn) {

		// Tags are compared by value, and a tag matching none of the branches does nothing.
		if (btn.tag == E.BTN_LEADERBOARD) {

			BB.RESOLVER.doTrackEvent("click", "leaderboard", "scene_game", 0);

			// A tap while signed out only starts the login; the leaderboard is not opened in the
			// same tap.
			if (BB.RESOLVER.getSignedInGPGS()) {
				BB.RESOLVER.getLeaderboardGPGS();
			} else {
				BB.RESOLVER.loginGPGS();
			}

		} else if (btn.tag == E.BTN_REPLAY) {

			BB.INPUT.doCancelMouseDown();
			BB.LOGIC.doReplay();

		} else if (btn.tag == E.BTN_SHOP) {

			// This panel drops focus before the shop panel gets it and is shown.
			isFocus = false;
			BBPanel panelHub = BB.PANEL.getPanel(E.PANEL_SHOP);
			panelHub.onFocusIn();
			panelHub.doShowWithTransition();

		} else if (btn.tag == E.BTN_BUY_EXTRA_LIFE) {
			BB.INPUT.doCancelMouseDown();
			doBuyOneMoreBullet();
		}
	}

	private void doBuyOneMoreBullet() {

		// The level reports whether the purchase happened. On success the panel slides away;
		// otherwise the screen shakes, a refusal sound plays and the "NOT ENOUGH GOLD" text
		// blinks.
		if (BB.LOGIC.currentLevel.doBuyOneMoreBullet()) {
			doHideWithTransition();
		} else {
			BB.DIRECTOR.doShake(20, 10);
			BB.SOUND.playFx(BBSound.NOT_ALLOWED);
			BB.BLINK.doBlink(_tFeedbackBuyOneMoreShot, 50, 5);
		}
	}

	// -1 means there is no more shot to buy
	public void refreshTheOneMoreBulletPrice(int bulletsToBuy) {
		// Only exactly -1 switches to the "no more shot" state, and any other value, including 0,
		// is shown as a price.
		if (bulletsToBuy == -1) {
			_tOneMoreShotPrice.visible = false;
			_tFeedbackNoMoreShotToBuy.visible = true;
			_btnOneMoreShot.visible = false;
			_theGoldIconOneMoreShot.visible = false;
		} else {
			_btnOneMoreShot.visible = true;
			_tOneMoreShotPrice.refreshWithText(U.formatNumber(bulletsToBuy));
			_tOneMoreShotPrice.visible = true;
			_tFeedbackNoMoreShotToBuy.visible = false;
			_theGoldIconOneMoreShot.visible = true;
		}
		// Both branches clear any earlier "not enough gold" message, so it never outlives a new
		// price.
		_tFeedbackBuyOneMoreShot.visible = false;
	}

	public void refreshTheGoldEarnedInTotal(int nb) {
		_tGoldEarned.refreshWithText("GOLD EARNED THIS ROUND : " + U.formatNumber(nb));
	}

	public void refreshTheGoldReward(int nb) {
		_tGoldReward.refreshWithText("+" + U.formatNumber(nb));
		_tGoldReward.doCenterX();

		// The icon must be placed after centring, because doCenterX moves the text's x. It sits 12
		// px left of and 9 px above the reward text.
		_theGoldIcon.p(_tGoldReward.x - 12, _tGoldReward.y - 9);
	}

	public void refreshTheScore(int score, boolean isNewBestScore) {
		_tScore.refreshWithText(U.formatNumber(score));
		_tScore.doCenterX();

		if (isNewBestScore) {
			_theNewBestScore.visible = true;
		} else {
			_theNewBestScore.visible = false;
		}

		// A new score also clears any leftover purchase-failure message.
		_tFeedbackBuyOneMoreShot.visible = false;
	}

	/**
	 * There are only ten labels, so aValues may hold at most ten entries. Labels past
	 * aValues.size() keep their previous text.
	 */
	public void refreshTheGraph(final ArrayList<Integer> aValues) {

		_theGraphStats.refreshWithValues(aValues);

		for (int i = 0; i < aValues.size(); i++) {
			BBText t = _aGraphLabels.get(i);
			t.refreshWithText(String.valueOf(aValues.get(i)));
			t.doCenterX();
		}
	}

	public void buildTheGraph(final ArrayList<Integer> aValues) {

	}

	@Override
	public void updateView() {

	}
}
