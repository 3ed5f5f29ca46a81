/*
 * Runs a single-player arcade round on top of Level. onLevelStart resets the base state, sets up
 * the HUD panels, creates ten per-bullet score buckets and a booster slot list sized by the player
 * helper, then refreshes bullets, gold and score. onShoot spends one bullet unless bullets are
 * free and moves the current bullet index forward. onDestroyShip adds to the total score and to
 * that bullet's bucket, and shows the new-highscore panel once. onLevelStart must run before any
 * shot or kill, because the bucket and booster lists are created there.
 */
package app.logic.level.sub;

import app.core.BB;
import app.core.E;
import app.entity.monster.Monster;
import app.entity.projectile.Projectile;
import app.logic.level.Level;
import app.panel.PanelBoosterArcade;
import app.panel.PanelTutoArcade;

import bb.logic.level.BBLevelInfo;
import bb.manager.BBSound;
import bb.shop.BBBoosterItem;

import java.util.ArrayList;

/**
 * Single-player arcade level. Every per-player call here uses PLAYER_0_SINGLE_MODE, and the booster
 * map holds only that key.
 */
public class LevelArcade extends Level {

	/******************************************************************************************************************
	 * CONSTRUCTEURS
	 ******************************************************************************************************************/
	public LevelArcade(final BBLevelInfo pLevelInfo) {
		super(pLevelInfo);

		this.setup();
	}

	/******************************************************************************************************************
	 * PRIVATE
	 ******************************************************************************************************************/
	private void setup() {
		// PRICES
		_aMoreBulletsPrices = new ArrayList<>();
		// Five ascending price steps go into the inherited list; setup runs only from the
		// constructor, so these prices survive every onLevelStart.
		_aMoreBulletsPrices.add(1000);
		_aMoreBulletsPrices.add(2000);
		_aMoreBulletsPrices.add(5000);
		_aMoreBulletsPrices.add(10000);
		_aMoreBulletsPrices.add(20000);
	}

	/******************************************************************************************************************
	 * OVERRIDE
	 ******************************************************************************************************************/
	@Override
	public void onLevelStart() {
		// On reset les valeurs du level
		super.onLevelStart();

		// PANEL
		BB.PANEL.getPanel(E.PANEL_SHOP).doHideWithTransition();
		BB.PANEL.getPanel(E.PANEL_GAME_OVER).doHideWithTransition();
		BB.PANEL.getPanel(E.PANEL_SCORE).doShowDirect();
		BB.PANEL.getPanel(E.PANEL_GOLD).doShowDirect();
		((PanelTutoArcade)BB.PANEL.getPanel(E.PANEL_TUTO)).doShowHowToShoot();

		// SCORE PAR BALLE
		_aNbKillsPerBullet = new ArrayList<>();
		// Ten buckets match the cap of 9 that onShoot puts on _currentBulletIndex.
		for (int i = 0; i < 10; i++) {
			_aNbKillsPerBullet.add(0);
		}

		// BOOSTER
		_nbBoosterMax = BB.PLAYER.HELPER.getNbBoosterSlots();
		// put replaces any previous list, so each round starts with every slot at -1, the empty
		// marker doAddOneBooster searches for.
		_aBoosters.put(E.PLAYER_0_SINGLE_MODE, new ArrayList<Integer>());
		for (int i = 0; i < _nbBoosterMax; i++) {
			_aBoosters.get(E.PLAYER_0_SINGLE_MODE).add(-1);
		}

		((PanelBoosterArcade)BB.PANEL.getPanel(E.PANEL_BOOSTER)).doPrepareTheBoosters(_nbBoosterMax);

		// WALL ENERGY
		BB.PANEL.getPanel(E.PANEL_NEW_HIGHSCORE).doHideDirect();

		this.playTheSoundOfRemainingBullets();
		this.refreshNbBullets(E.PLAYER_0_SINGLE_MODE);
		this.refreshGold(E.PLAYER_0_SINGLE_MODE);
		this.refreshScore(E.PLAYER_0_SINGLE_MODE);
	}

	@Override
	public void doExit() {
		super.doExit();
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void onShoot(final int pIndexPlayer) {
		super.onShoot(pIndexPlayer);

		// Tested before this method raises the shot counter below, so the first paid shot of the
		// round sees zero and hides the tutorial.
		if (_nbBulletsShotThisRound == 0) {
			((PanelTutoArcade)BB.PANEL.getPanel(E.PANEL_TUTO)).doHideHowToShoot();
		}

		if (!BB.PLAYER.HELPER.getAreBulletsFree(E.PLAYER_0_SINGLE_MODE)) {
			_nbBulletsRemaining -= 1;
			_nbBulletsShotThisRound += 1;

			this.playTheSoundOfRemainingBullets();

			_currentBulletIndex += 1;
			// Once past 9 the index stays at 9, so the tenth and every later bullet all credit the
			// last bucket.
			if (_currentBulletIndex > 9) {
				_currentBulletIndex = 9;
			}
			this.refreshNbBullets(pIndexPlayer);
		}
	}

	@Override
	public void onDestroyShip(final Projectile pProjectile, final Monster pMonster) {
		super.onDestroyShip(pProjectile, pMonster);

		// Tested before the score is added, so only the first kill of a round at zero score
		// switches to the game music.
		if (_score == 0) {
			BB.SOUND.stopMusic();
			BB.SOUND.playMusic(BBSound.MUSIC_GAME);
		}
		final int scoreThisDestroy = BB.PLAYER.HELPER.getScoreForOneShipDestroyed(E.PLAYER_0_SINGLE_MODE);
		_score += scoreThisDestroy;
		// The bucket grows by the points earned, not by one, so with 100 points per kill two kills
		// from the same bullet leave 200 there.
		_aNbKillsPerBullet.set(_currentBulletIndex, _aNbKillsPerBullet.get(_currentBulletIndex) + scoreThisDestroy);

		this.refreshScore(pProjectile.playerIndex);

		final int bestScore = BB.PLAYER.getCurrentHighscore();
		// A best score of 0 means no earlier record, so no popup; the flag limits it to one per
		// round, e.g. best 500, score 480 then 520 fires once.
		if (_score > bestScore && bestScore > 0 && !_hasBestScoreBeenShowed) {
			_hasBestScoreBeenShowed = true;
			this.onNewHighScore();
		}
	}

	@Override
	public void doAddOneBooster(final int pBoosterType, final int pPlayerIndex) {
		// A non-stackable booster already held reuses its own slot, otherwise the first -1 slot is
		// used; e.g. slots [2,-1,-1] and a non-stackable type 2 gives index 0, a stackable one
		// gives index 1, and full slots leave firstFreeIndex at -1 so nothing is added.
		int firstFreeIndex = -1;
		final BBBoosterItem boosterItem = BB.BOOSTER.getBoosterByType(pBoosterType);

		boolean isAlreadyInUse = false;
		// Il ne faut pas cumuler 2 fois
		if (!boosterItem.isStackable) {
			for (int i = 0; i < _nbBoosterMax; i++) {
				if (_aBoosters.get(pPlayerIndex).get(i) == boosterItem.type) {
					isAlreadyInUse = true;
					firstFreeIndex = i;
					break;
				}
			}
		}

		if (!isAlreadyInUse) {
			for (int i = 0; i < _nbBoosterMax; i++) {
				if (_aBoosters.get(pPlayerIndex).get(i) ==  -1) {
					firstFreeIndex = i;
					break;
				}
			}
		}

		if (firstFreeIndex != -1) {
			_aBoosters.get(pPlayerIndex).set(firstFreeIndex, pBoosterType);

			final int boosterTime = BB.PLAYER.HELPER.getNbFrameBoosterAlive();
			((PanelBoosterArcade)BB.PANEL.getPanel(E.PANEL_BOOSTER)).doShowBooster(firstFreeIndex, boosterItem.icon, boosterItem.iconIndex, boosterTime, boosterItem.description);
		}
	}

	/******************************************************************************************************************
	 * OVERRIDE
	 ******************************************************************************************************************/
	@Override
	public void doAddExtraBullet(final int pIndexPlayer) {
		// No upper limit is applied to the bullet count.
		_nbBulletsRemaining += 1;

		this.refreshNbBullets(pIndexPlayer);
		BB.SOUND.playFx(BBSound.RELOAD);
	}
}
