/*
 * Drives the arcade scene headless through GameHarness. Each test enters the mode from the menu,
 * starts a round from the shop panel, then taps, adds ships or loot through the level's factory,
 * and runs frames until a condition holds. Round state is read from private fields by reflection.
 * Gold, best score and item levels are written through BB.SAVE and BB.SHOP, so each test can set
 * its own wallet. Entity types appear as the tests use them: 2 for ships, 3 for bullets, 5 for
 * loot and 6 for grabbers.
 */
package com.galriria.tenmorebullets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import app.core.BB;
import app.entity.loot.Loot;

import bb.core.BBItem;
import bb.entity.BBEntity;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.List;

import org.junit.Test;

/** The arcade scene's jobs: shop, rounds, contacts, loot, grabbers, game over and pause. */
public class ArcadeTest extends GameHarness {

	private void enterArcade() {
		// Menu button 103 leads to scene 1, and the shop panel 101 must be showing once the scene
		// is in.
		enterScene(103, 1);
		assertTrue(BB.PANEL.getPanel(101).visible);
	}

	private void startRound() {
		// Button 1000 on the shop panel starts the round. The 30 frames let it set up before any
		// shot.
		tapButton(1000);
		frames(30);
	}

	private int bullets() {
		return intField(BB.LOGIC.currentLevel, "_nbBulletsRemaining");
	}

	private int score() {
		return intField(BB.LOGIC.currentLevel, "_score");
	}

	private void shoot() {
		// The same world point fires for player two in PvP; once a round is active, a tap here
		// costs one bullet.
		tap(600, 250);
	}

	private BBEntity grabber() {
		// Assumes at least one type-6 entity exists; get(0) throws otherwise.
		return BB.WORLD_PHYSICS.getEntitiesByType(6).get(0);
	}

	@Test
	public void shopUpgradesWithGoldAndRefusesWhenShortOrMaxed() {
		enterArcade();
		// Fresh prefs hold 100 gold and item 0 at level 1, so this buy spends all 100 gold and
		// lifts the item to level 2.
		tapButton(0);
		assertEquals(2, BB.SHOP.loadItemLevel(0));
		assertEquals(0, BB.PLAYER.getCurrentGold());

		// With 0 gold the second buy changes nothing, and the panel's feedback item shows the
		// reason.
		tapButton(0);
		assertEquals(2, BB.SHOP.loadItemLevel(0));
		assertEquals(0, BB.PLAYER.getCurrentGold());
		BBItem feedback = (BBItem) field(BB.PANEL.getPanel(101), "_tFeedback");
		assertTrue(feedback.visible);
		assertEquals("NOT ENOUGH GOLD", field(feedback, "_tText"));

		// Item 3 already at level 5 with 5000 gold: the tap leaves both values unchanged, so 5
		// acts as the top level.
		BB.SAVE.saveGoldForPlayer(5000);
		BB.SHOP.saveItemLevel(3, 5);
		tapButton(3);
		assertEquals(5, BB.SHOP.loadItemLevel(3));
		assertEquals(5000, BB.PLAYER.getCurrentGold());
	}

	@Test
	public void letsGoStartsARoundOfTenBulletsAndATapShootsOne() {
		enterArcade();
		startRound();
		assertFalse(BB.PANEL.getPanel(101).visible);
		assertTrue((Boolean) field(BB.LOGIC, "_isLevelActivated"));
		assertEquals(10, bullets());
		shoot();
		assertEquals(9, bullets());
	}

	@Test
	public void aBulletThatMeetsAShipDestroysItAndScores() {
		enterArcade();
		startRound();
		addStillShip(200, 384, 200);
		// The ship is found again by its initial x, because type 2 may already hold other ships of
		// the round.
		BBEntity ship = BB.WORLD_PHYSICS.getEntitiesByType(2).stream().filter(m -> m.info.initialPositionX == 384).findFirst().get();
		shoot();
		// A destroyed entity has its info set to null, the same sign that BBWorldContactListener
		// checks.
		until("the ship's destruction", 120, () -> ship.info == null);
		assertTrue(score() > 0);
		// More than one live bullet after a single shot shows that the kill spawned extra bullets.
		until("the bullet combo", 10, () -> BB.WORLD_PHYSICS.getEntitiesByType(3).stream().filter(b -> b.isAlive).count() > 1);
	}

	@Test
	public void lootReachesTheHeroOrIsFetchedByAGrabber() {
		enterArcade();
		startRound();
		// Loot 501 of sub type 0 reaching the hero adds one bullet, from 10 to 11, since no shot
		// was fired.
		BB.LOGIC.currentLevel.theFactory.addLoot(501, 384, 200, 0, 0, 0);
		until("the extra bullet", 200, () -> bullets() == 11);

		int gold = BB.PLAYER.getCurrentGold();
		// Sub type 2 at (700, 150) is expected to be taken by a grabber, brought home for 5 gold,
		// and then destroyed.
		Loot gem = (Loot) BB.LOGIC.currentLevel.theFactory.addLoot(501, 700, 150, 0, 2, 0);
		until("the grabber holds the loot", 600, () -> gem.hasBeenGrabbed);
		until("the loot brought home", 900, () -> BB.PLAYER.getCurrentGold() == gold + 5);
		assertNull(gem.info);
	}

	@Test
	public void aGrabberThatLeavesALootNoLongerHoldsIt() {
		enterArcade();
		startRound();
		BBEntity pet = grabber();
		// Placed 4 units above the grabber, so the two bodies overlap after one physics frame.
		BBEntity loot = BB.LOGIC.currentLevel.theFactory.addLoot(501, (int) pet.px, (int) pet.py + 4, 0, 0, 0);
		frames(1);
		assertNotNull(pet.getOneCollidingEntityByType(5));
		// Moving the loot's body to y 11 ends the contact; two frames let endContact reach
		// doLeaveCollide.
		loot.b.setTransform(loot.b.getPosition().x, 11, 0);
		frames(2);
		assertNull(pet.getOneCollidingEntityByType(5));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void gameOverPaysAFifthOfTheScoreAndSavesOnlyAHigherBestScoreAndRedrawsItsGraph() {
		// A best score of 1000000 is above anything this round reaches, so the first game over
		// must keep it.
		BB.SAVE.saveHighscoreForPlayer(1000000);
		enterArcade();
		startRound();
		int gold = BB.PLAYER.getCurrentGold();
		addStillShip(200, 384, 200);
		playUntilGameOver();
		assertTrue(score() > 0);
		// Integer division: a score of 12 pays 2 gold.
		assertEquals(score() / 5, intField(BB.LOGIC.currentLevel, "_lastReward"));
		assertEquals(gold + intField(BB.LOGIC.currentLevel, "_goldEarnedThisSession"), BB.PLAYER.getCurrentGold());
		assertEquals(1000000, BB.PLAYER.getCurrentHighscore());
		assertTrue(BB.PANEL.getPanel(105).visible);

		// Lowering the best to 1 makes the replay's score the new best.
		BB.SAVE.saveHighscoreForPlayer(1);
		// The bars are taken from the first game over's graph. After the replay's game over each
		// of their textures reads handle 0, which libGDX sets on dispose; the mock GL hands out 1
		// for every new handle, so 0 can only mean disposed.
		List<Sprite> bars = (List<Sprite>) field(field(BB.PANEL.getPanel(105), "_theGraphStats"), "_aGraphBars");
		// Button 110 on the game over panel is replay.
		tapButton(110);
		addStillShip(200, 384, 200);
		playUntilGameOver();
		assertEquals(score(), BB.PLAYER.getCurrentHighscore());
		for (Sprite bar : bars) {
			assertEquals(0, bar.getTexture().getTextureObjectHandle());
		}
	}

	@Test
	public void oneMoreShotIsBoughtWithGoldOrRefusedAndTheRoundPaysAFifthOfItsScoreInAll() {
		enterArcade();
		startRound();
		// Five ships at y 150, 200, 250, 300 and 350 give the round enough kills for a score of at
		// least 5.
		for (int y = 150; y <= 350; y += 50) {
			addStillShip(200, 384, y);
		}
		playUntilGameOver();
		assertTrue(score() >= 5);
		int rewards = goldReward();
		// With 1500 gold, button 112 costs 1000 (1500 down to 500), gives one bullet and clears
		// the game over.
		BB.SAVE.saveGoldForPlayer(1500);
		tapButton(112);
		assertEquals(500, BB.PLAYER.getCurrentGold());
		assertEquals(1, bullets());
		assertFalse(BB.LOGIC.getIsGameOver());
		frames(30);
		shoot();
		assertEquals(0, bullets());

		playUntilGameOver();
		rewards += goldReward();
		// At 1999 gold the second purchase is refused: still game over, gold unchanged. Since 2001
		// then succeeds, the second price is above 1999 and at most 2001.
		BB.SAVE.saveGoldForPlayer(1999);
		tapButton(112);
		assertTrue(BB.LOGIC.getIsGameOver());
		assertEquals(1999, BB.PLAYER.getCurrentGold());

		BB.SAVE.saveGoldForPlayer(2001);
		frames(1);
		tapButton(112);
		frames(30);
		playUntilGameOver();
		// Score carries across the extra shots while each game over shows only its own part, so
		// the three shown rewards sum to the final score / 5; for example, 5 + 3 + 2 for a final
		// score of 50.
		assertEquals(score() / 5, rewards + goldReward());
	}

	/** The reward that the game over panel shows. */
	private int goldReward() {
		// Every non-digit is stripped before parsing, so only the number in the label counts; a
		// label with no digit throws NumberFormatException.
		return Integer.parseInt(field(field(BB.PANEL.getPanel(105), "_tGoldReward"), "_tText").toString().replaceAll("\\D", ""));
	}

	private void playUntilGameOver() {
		// Fires only while bullets remain, so after the last shot the loop just runs frames until
		// the flag turns true.
		until("game over", 20000, () -> {
			if (bullets() > 0) {
				shoot();
			}
			return BB.LOGIC.getIsGameOver();
		});
		// Waits on the replay button as well, since the game over panel appears some frames after
		// getIsGameOver turns true.
		until("the game over panel", 120, () -> isButtonShown(110));
		frames(30);
	}

	@Test
	public void replayAndShopFromGameOverAndAReplayStartsClean() {
		BB.SAVE.saveGoldForPlayer(1000);
		BB.SHOP.saveItemLevel(2, 3);
		enterArcade();
		startRound();
		playUntilGameOver();
		// Button 111 goes back to the shop panel 101.
		tapButton(111);
		until("the shop", 60, () -> BB.PANEL.getPanel(101).visible);
		frames(30);
		startRound();
		assertEquals(10, bullets());
		assertFalse(BB.LOGIC.getIsGameOver());

		playUntilGameOver();
		// A grabber is put in state 4 before the replay. Afterwards there are exactly 3 type-6
		// entities and 10 bullets, so the replay rebuilds the round instead of carrying that state
		// over.
		grabber().switchToState(4);
		tapButton(110);
		frames(60);
		assertEquals(10, bullets());
		assertEquals(3, BB.WORLD_PHYSICS.getEntitiesByType(6).size());
	}

	@Test
	public void pauseFreezesTheRoundAndATapResumesThenExitGoesToTheMenu() {
		enterArcade();
		startRound();
		// Button 101 pauses and shows panel 1003.
		tapButton(101);
		assertTrue(BB.DIRECTOR.isPaused);
		assertTrue(BB.PANEL.getPanel(1003).visible);
		// The type-1 entity's incrementFrame stays fixed for 30 frames while paused.
		int frame = BB.WORLD_PHYSICS.getEntitiesByType(1).get(0).incrementFrame;
		frames(30);
		assertEquals(frame, BB.WORLD_PHYSICS.getEntitiesByType(1).get(0).incrementFrame);
		// A tap anywhere resumes without firing: bullets stay at 10.
		tap(600, 250);
		assertFalse(BB.DIRECTOR.isPaused);
		assertEquals(10, bullets());

		frames(10);
		// Button 100 leaves for the menu, scene 0.
		tapButton(100);
		until("the menu", 200, () -> scene() == 0);
	}

	@Test
	public void gameOverSendsScoreAndUnlocksOnlyWhenSignedIn() throws Exception {
		BBResolver signedIn = spy(new ResolverDesktop());
		// doReturn stubs the spy without calling the real getSignedInGPGS.
		doReturn(true).when(signedIn).getSignedInGPGS();
		boot(signedIn);
		enterArcade();
		startRound();
		playUntilGameOver();
		// The score goes out under the max-kills leaderboard id with the round's final score.
		verify(signedIn).submitScoreGPGS("LEADERBOARD_ID_MAX_KILLS", score());

		BBResolver signedOut = spy(new ResolverDesktop());
		// An unstubbed spy keeps getSignedInGPGS false, so neither scores nor achievements are
		// sent.
		boot(signedOut);
		enterArcade();
		startRound();
		playUntilGameOver();
		verify(signedOut, never()).submitScoreGPGS(anyString(), anyInt());
		verify(signedOut, never()).unlockAchievementGPGS(anyString());
	}

	@Test
	public void aCaughtBoosterWorksForItsTimeThenExpires() {
		enterArcade();
		startRound();
		// Loot 500 of sub type 1 gives player 100 booster 1, under which a shot costs no bullet.
		BB.LOGIC.currentLevel.theFactory.addLoot(500, 384, 200, 0, 1, 0);
		until("the free-shot booster", 200, () -> BB.LOGIC.currentLevel.getAllBoostersForPlayer(100).contains(1));
		shoot();
		assertEquals(10, bullets());
		// Up to 900 frames, 15 s at 1/60 s each, for the booster to expire; two more frames pass
		// before the paid shot.
		until("the booster's end", 900, () -> !BB.LOGIC.currentLevel.getAllBoostersForPlayer(100).contains(1));
		frames(2);
		shoot();
		assertEquals(9, bullets());
	}

	@Test
	public void goldMakerMiniWaveAndSpecialWaveTriggerTheirEvents() {
		enterArcade();
		startRound();
		// Shooting down a ship of subtype 203 shows RAINING GOLD on panel 1001.
		addStillShip(203, 384, 200);
		shoot();
		until("the raining gold", 120, () -> texts(1001).contains("RAINING GOLD"));

		int ships = BB.WORLD_PHYSICS.getEntitiesByType(2).size();
		// Loot 501 of sub type 1 starts a mini wave that adds more than three ships.
		BB.LOGIC.currentLevel.theFactory.addLoot(501, 384, 200, 0, 1, 0);
		until("the mini wave", 200, () -> texts(1001).contains("MINI WAVE"));
		until("the mini wave's ships", 100, () -> BB.WORLD_PHYSICS.getEntitiesByType(2).size() > ships + 3);

		// Loot 502 with a last argument of 1 starts the ZIG ZAG special wave.
		BB.LOGIC.currentLevel.theFactory.addLoot(502, 384, 200, 0, 1, 1);
		until("the special wave", 200, () -> texts(1001).contains("ZIG ZAG"));
	}
}
