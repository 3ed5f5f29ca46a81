/*
 * Plays the two-player scene: enters it through menu button 104, picks a mode with buttons 0 to 3
 * on panel 200, and reads per-player counters from the level by reflection. A tap on the left half
 * fires for player one, one on the right half for player two, and a round ends when _isPvpOver
 * turns true.
 */
package com.galriria.tenmorebullets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.BB;

import bb.entity.BBEntity;

import org.junit.Test;

/** The two-player scene's jobs: the mode picker, the two halves, scores per player and the end. */
public class PvpTest extends GameHarness {

	private void pickMode(int tag) {
		// The picker must also have focus, because tapButton only taps focused panels.
		until("the mode picker", 120, () -> isButtonShown(tag) && BB.PANEL.getPanel(200).isFocus);
		tapButton(tag);
		frames(2);
	}

	private int level(String name) {
		return intField(BB.LOGIC.currentLevel, name);
	}

	private void endRound() {
		until("the end of the round", 20000, () -> (Boolean) field(BB.LOGIC.currentLevel, "_isPvpOver"));
		frames(60);
	}

	@Test
	public void eachModeSetsTheSubModeAndStartsARound() {
		for (int tag = 0; tag < 4; tag++) {
			enterScene(104, 2);
			pickMode(tag);
			assertEquals(tag, BB.LOGIC.currentLevelSubType);
			assertTrue((Boolean) field(BB.LOGIC, "_isLevelActivated"));
			// Mode 3 gives each player one bullet; the other modes give ten.
			int bullets = tag == 3 ? 1 : 10;
			assertEquals(bullets, level("_nbBulletsAvailablePlayer1"));
			assertEquals(bullets, level("_nbBulletsAvailablePlayer2"));
			if (tag == 2) {
				frames(30);
				// Mode 2 is timed: 600 at the start, dropping once play begins.
				assertEquals(600, level("_currentTimeRemaining"));
				tap(200, 250);
				frames(10);
				assertTrue(level("_currentTimeRemaining") < 600);
			}
			frames(30);
			tapButton(100);
			until("the menu", 200, () -> scene() == 0);
		}
	}

	@Test
	public void theLeftHalfShootsForPlayerOneAndTheRightHalfForPlayerTwo() {
		enterScene(104, 2);
		pickMode(0);
		frames(30);
		tap(200, 250);
		assertEquals(9, level("_nbBulletsAvailablePlayer1"));
		assertEquals(10, level("_nbBulletsAvailablePlayer2"));
		frames(20);
		tap(600, 250);
		assertEquals(9, level("_nbBulletsAvailablePlayer1"));
		assertEquals(9, level("_nbBulletsAvailablePlayer2"));
	}

	@Test
	public void killsScoreForTheBulletsOwnerMegaExplosionsIncluded() {
		enterScene(104, 2);
		pickMode(0);
		frames(30);
		// x 234 puts the ship on player one's side.
		addStillShip(200, 234, 200);
		tap(200, 250);
		until("player 1's kill", 120, () -> level("_scorePlayer1") > 0);
		assertEquals(0, level("_scorePlayer2"));

		// Player one's bullets are waited out so none of them can score the kills that follow.
		until("player 1's bullets gone", 20000, () -> BB.WORLD_PHYSICS.getEntitiesByType(3).stream().noneMatch(b -> b.isAlive));
		int player1 = level("_scorePlayer1");
		// Three ships at x 540, 600 and 660 on player two's side. The mega explosion is owned by
		// hero 102's index, so its kills score for player two.
		for (int dx = -60; dx <= 60; dx += 60) {
			BB.LOGIC.currentLevel.theFactory.addMonster(200, 600 + dx, 250, 0, 0);
		}
		frames(2);
		BBEntity hero2 = BB.LOGIC.getHeroAtPlayerIndex(102);
		BB.LOGIC.currentLevel.theEvents.addOneMegaExplosion(hero2.index, 600, 200);
		until("player 2's kill", 120, () -> level("_scorePlayer2") > 0);
		assertEquals(player1, level("_scorePlayer1"));
	}

	/** One shot each, after a ship is put above the hero at shipX (none for 0), to the end. */
	private void playOneBulletRound(int shipX) {
		// x 234 is on player one's side and 534 on player two's; 0 adds no ship.
		if (shipX > 0) {
			addStillShip(200, shipX, 200);
		}
		tap(200, 250);
		tap(600, 250);
		endRound();
	}

	@Test
	public void theEndNamesTheWinnerThenReplaysOrGoesBackToTheModes() {
		enterScene(104, 2);
		pickMode(3);
		playOneBulletRound(0);
		// With no kill on either side, the end panel shows GOD WINS.
		assertTrue(texts(115).contains("GOD WINS"));

		// Replay keeps mode 3 and refills each player's single bullet.
		tapButton(110);
		assertEquals(3, BB.LOGIC.currentLevelSubType);
		assertEquals(1, level("_nbBulletsAvailablePlayer1"));
		playOneBulletRound(234);
		assertTrue(texts(115).contains("PLAYER 1 WINS"));

		tapButton(110);
		playOneBulletRound(534);
		assertTrue(texts(115).contains("PLAYER 2 WINS"));

		// Button 113 goes back to the mode picker.
		tapButton(113);
		until("the mode picker", 120, () -> BB.PANEL.getPanel(200).visible && isButtonShown(0));
	}
}
