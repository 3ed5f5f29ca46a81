/*
 * Plays the menu through GameHarness: the intro, the mode buttons, the sound toggle, the reset
 * dialog, the link and sign-in buttons on desktop, saved data across restarts, and the letterboxed
 * viewport. Panel 109 is read for the hero's status texts.
 */
package com.galriria.tenmorebullets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import app.core.BB;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

/** The menu scene's jobs, the saved data and the letterboxed view. */
public class MenuTest extends GameHarness {

	private void finishIntro() {
		// Button 107 is among the last to appear, so its showing marks the end of the intro; 60
		// more frames follow.
		until("the intro's bottom buttons", 1000, () -> isButtonShown(107));
		frames(60);
	}

	@Test
	public void bootShowsTheMenuThenTheIntroEndsWithButtonsAndHeroStatus() {
		assertEquals(0, scene());
		// Right after boot the mode buttons are hidden and panel 109 is not yet visible.
		assertFalse(isButtonShown(103));
		assertFalse(BB.PANEL.getPanel(109).visible);

		finishIntro();

		assertTrue(isButtonShown(103) && isButtonShown(104) && isButtonShown(105) && isButtonShown(114));
		assertTrue(BB.PANEL.getPanel(109).visible);
		// Fresh prefs show 100 gold and a best score of 0.
		assertTrue(texts(109).contains("100"));
		assertTrue(texts(109).contains("BEST SCORE : 0"));
	}

	@Test
	public void arcadeAndPvpButtonsOpenTheirScenesAfterTheCurtain() throws Exception {
		finishIntro();
		tapButton(103);
		until("the arcade scene", 200, () -> scene() == 1);

		// A new boot brings the menu back so the second mode button can be tried.
		boot(null);
		finishIntro();
		tapButton(104);
		until("the PvP scene", 200, () -> scene() == 2);
	}

	@Test
	public void soundButtonTogglesSoundAndItsState() {
		finishIntro();
		// Button 102 toggles the sound, and its _isActivated flag follows each change.
		tapButton(102);
		assertFalse(BB.SOUND.getIsSoundOn());
		assertFalse(soundButtonOn());
		tapButton(102);
		assertTrue(BB.SOUND.getIsSoundOn());
		assertTrue(soundButtonOn());
	}

	private boolean soundButtonOn() {
		for (bb.core.BBItem item : items(BB.PANEL.getPanel(0))) {
			if (item.tag == 102) {
				return (Boolean) field(item, "_isActivated");
			}
		}
		throw new AssertionError("no sound button");
	}

	@Test
	public void resetDataAsksThenNoKeepsAndYesResets() {
		finishIntro();
		BB.SAVE.saveGoldForPlayer(777);
		BB.SAVE.saveHighscoreForPlayer(4321);
		BB.SHOP.saveItemLevel(0, 3);

		tapButton(105);
		// Button 105 opens confirm panel 1004, where 109 answers no and 108 yes.
		assertTrue(texts(1004).contains("RESET DATA ?"));
		tapButton(109);
		assertFalse(BB.PANEL.getPanel(1004).visible);
		assertEquals(777, BB.PLAYER.getCurrentGold());

		tapButton(105);
		tapButton(108);
		assertFalse(BB.PANEL.getPanel(1004).visible);
		// Reset restores the defaults: 100 gold, a best of 0 and item 0 at level 1.
		assertEquals(100, BB.PLAYER.getCurrentGold());
		assertEquals(0, BB.PLAYER.getCurrentHighscore());
		assertEquals(1, BB.SHOP.loadItemLevel(0));
		// Slot 2 also reads the defaults; slot 1 is selected again so the status panel reads the
		// current player.
		BB.SAVE.setSaveSlot(2);
		assertEquals(100, BB.PLAYER.getCurrentGold());
		assertEquals(1, BB.SHOP.loadItemLevel(3));
		BB.SAVE.setSaveSlot(1);
		assertTrue(texts(109).contains("100"));
	}

	@Test
	public void firstEpisodeOpensTheLinkAndDesktopBoardsAskForSignIn() throws Exception {
		BBResolver resolver = spy(new ResolverDesktop());
		boot(resolver);
		Net net = mock(Net.class);
		// A mocked Net records the URI instead of opening anything.
		Gdx.net = net;
		finishIntro();

		tapButton(106);
		verify(net).openURI("http://play.google.com/store/apps/details?id=com.example.firstepisode");

		// Leaderboard button 107 and achievements button 114 both ask for sign-in, because
		// ResolverDesktop reports signed out.
		tapButton(107);
		tapButton(114);
		verify(resolver, times(2)).loginGPGS();
		verify(resolver, never()).getLeaderboardGPGS();
		verify(resolver, never()).getAchievementsGPGS();
	}

	@Test
	public void savedDataSurviveARestart() throws Exception {
		BB.SAVE.saveGoldForPlayer(250);
		BB.SAVE.saveHighscoreForPlayer(1200);
		BB.SHOP.saveItemLevel(2, 4);

		boot(null);
		// The values written before the restart are read back from the same prefs folder.
		assertEquals(250, BB.PLAYER.getCurrentGold());
		assertEquals(1200, BB.PLAYER.getCurrentHighscore());
		assertEquals(4, BB.SHOP.loadItemLevel(2));
	}

	@Test
	public void resizeLetterboxesTheTwoToOneView() {
		// The view keeps 2:1. At 1024x768, the full width of 1024 gives a height of 512, with (768
		// - 512) / 2 = 128 above and below. At 1000x300, the full height of 300 gives a width of
		// 600, offset by (1000 - 600) / 2 = 200.
		game.resize(1024, 768);
		assertEquals(new Rectangle(0, 128, 1024, 512), BB.theViewport);
		game.resize(1000, 300);
		assertEquals(new Rectangle(200, 0, 600, 300), BB.theViewport);
		// resume keeps the last viewport.
		game.resume();
		assertEquals(new Rectangle(200, 0, 600, 300), BB.theViewport);
	}
}
