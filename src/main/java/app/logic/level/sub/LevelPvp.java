/*
 * Runs a two-player match on top of Level, keeping bullets and score for PLAYER_1 and PLAYER_2 in
 * separate fields. onLevelStart resets the bullet counts, timers and three booster slots per
 * player, then applies the sub-mode: turbo arms a 600-update clock, one-bullet gives each player a
 * single bullet. update runs every frame and calls doLaunchGameOver when the turbo clock reaches
 * zero, when the 600-update grace countdown after one player runs dry reaches zero, or when both
 * players are out with no bullet on screen. doLaunchGameOver picks the winner by score and sets
 * _isPvpOver, which stops update and makes shouldPlayerSoot refuse every shot.
 */
package app.logic.level.sub;

import app.core.BB;
import app.core.E;
import app.entity.monster.Monster;
import app.entity.projectile.Projectile;
import app.logic.level.Level;
import app.panel.PanelBoosterPvp;
import app.panel.PanelGameOverPvp;
import app.panel.PanelLifePvp;
import app.panel.PanelScorePvp;
import app.panel.PanelTimeRemaining;
import app.panel.PanelTutoPvp;

import bb.logic.level.BBLevelInfo;
import bb.manager.BBSound;
import bb.shop.BBBoosterItem;

import java.util.ArrayList;

/**
 * Two-player level. Player indexes are PLAYER_1 and PLAYER_2, and any other index is ignored by the
 * per-player switches.
 */
public class LevelPvp extends Level {

	/**
	 * True selects the turbo clock in update instead of the out-of-bullets countdown; only the
	 * turbo branch of onLevelStart sets it.
	 */
	private boolean _isTimeLimited;
	/**
	 * Set by doLaunchGameOver and cleared by onLevelStart; while true, update returns early and no
	 * player may shoot.
	 */
	protected boolean _isPvpOver;

	// Temps à part
	private boolean _isCountdownStarted;
	/**
	 * Grace period in updates that starts once a player has no bullets left and the screen is
	 * empty.
	 */
	private int _totalTimeRemainingAfterNoMoreBullets;
	private int _currentTimeRemainingAfterNoMoreBullets;

	// Temps à gagner
	private int _totalTimeRemaining;
	/**
	 * Turbo clock in updates; it does not move until _isTimeLimitedStarted is set by the first
	 * shot.
	 */
	private int _currentTimeRemaining;
	private boolean _isTimeLimitedStarted;
	/**
	 * Set when either clock reaches zero; onDestroyShip then stops awarding points.
	 */
	private boolean _isTimeOver;

	// JOUEUR 1
	private int _scorePlayer1;
	private int _nbBulletsAvailablePlayer1;
	private int _nbBulletsShotPlayer1;

	// JOUEUR 2
	private int _scorePlayer2;
	private int _nbBulletsAvailablePlayer2;
	private int _nbBulletsShotPlayer2;

	/******************************************************************************************************************
	 * CONSTRUCTEURS
	 ******************************************************************************************************************/
	public LevelPvp(final BBLevelInfo pLevelInfo) {
		super(pLevelInfo);

		this.setup();
	}

	/******************************************************************************************************************
	 * PRIVATE
	 ******************************************************************************************************************/
	private void setup() {
		// SCORE
		_scorePlayer1 = 0;
		// Scores are zeroed only here, at construction; onLevelStart resets the bullet counts but
		// leaves the scores as they are.
		_scorePlayer2 = 0;

		// BULLETS
		_nbBulletsAvailablePlayer1 = 10;
		_nbBulletsAvailablePlayer2 = 10;

		_nbBulletsShotPlayer1 = 0;
		_nbBulletsShotPlayer2 = 0;
	}

	/******************************************************************************************************************
	 * OVERRIDE
	 ******************************************************************************************************************/
	@Override
	public void doLaunchGameOver() {
		// Equal scores, including 0 to 0, show the draw panel.
		if (_scorePlayer1 > _scorePlayer2) {
			((PanelGameOverPvp)BB.PANEL.getPanel(E.PANEL_GAME_OVER_PVP)).doShowWinPlayer1();
		}
		else if (_scorePlayer1 < _scorePlayer2) {
			((PanelGameOverPvp)BB.PANEL.getPanel(E.PANEL_GAME_OVER_PVP)).doShowWinPlayer2();
		}
		else {
			((PanelGameOverPvp)BB.PANEL.getPanel(E.PANEL_GAME_OVER_PVP)).doShowDraw();
		}
		BB.PANEL.getPanel(E.PANEL_GAME_OVER_PVP).doShowWithTransition();
		BB.PANEL.getPanel(E.PANEL_TIME_REMAINING).doHideWithTransition();

		BB.SOUND.stopMusic();
		BB.SOUND.playMusic(BBSound.MUSIC_MENU);

		_isPvpOver = true;
	}

	@Override
	public void onLevelStart() {
		// On reset les valeurs du level
		super.onLevelStart();

		_isPvpOver = false;

		// PANEL
		BB.PANEL.getPanel(E.PANEL_PREGAME_PVP).doHideWithTransition();
		BB.PANEL.getPanel(E.PANEL_GAME_OVER_PVP).doHideWithTransition();
		BB.PANEL.getPanel(E.PANEL_TIME_REMAINING).doHideWithTransition();
		((PanelTutoPvp)BB.PANEL.getPanel(E.PANEL_TUTO_PVP)).doShowHowToShoot();
		BB.PANEL.getPanel(E.PANEL_SCORE_PVP).doShowDirect();

		// BOOSTER
		_nbBoosterMax = 3;
		// put replaces any previous lists, so every slot starts at -1, the empty marker
		// doAddOneBooster searches for.
		_aBoosters.put(E.PLAYER_1, new ArrayList<Integer>());
		_aBoosters.put(E.PLAYER_2, new ArrayList<Integer>());
		for (int i = 0; i < _nbBoosterMax; i++) {
			_aBoosters.get(E.PLAYER_1).add(-1);
			_aBoosters.get(E.PLAYER_2).add(-1);
		}

		((PanelBoosterPvp)BB.PANEL.getPanel(E.PANEL_BOOSTER_PVP)).doPrepareTheBoosters(_nbBoosterMax);

		// pour le countdown final
		_totalTimeRemainingAfterNoMoreBullets = 600;
		_currentTimeRemainingAfterNoMoreBullets = _totalTimeRemainingAfterNoMoreBullets;
		_isCountdownStarted = false;
		_isTimeOver = false;

		// BULLETS
		_nbBulletsAvailablePlayer1 = 10;
		_nbBulletsAvailablePlayer2 = 10;

		// Turbo runs a 600-update clock, started by the first shot. One bullet gives each
		// player one bullet.
		switch (BB.LOGIC.currentLevelSubType) {
		case E.MODE_PVP_TURBO:
			_isTimeLimited = true;
			_isTimeLimitedStarted = false;
			_totalTimeRemaining = 600;
			_currentTimeRemaining = _totalTimeRemaining;

			// The turbo clock panel is shown before the first shot, so the full 600 is on screen
			// while it waits.
			BB.PANEL.getPanel(E.PANEL_TIME_REMAINING).doShowWithTransition();
			((PanelTimeRemaining)BB.PANEL.getPanel(E.PANEL_TIME_REMAINING)).refreshTime(_currentTimeRemaining, _totalTimeRemaining);
			break;

		case E.MODE_PVP_ONE_BULLET:
			_nbBulletsAvailablePlayer1 = 1;
			_nbBulletsAvailablePlayer2 = 1;
			break;

		default:
			break;
		}

		this.refreshNbBullets(E.PLAYER_1);
		this.refreshNbBullets(E.PLAYER_2);
		this.refreshScore(E.PLAYER_1);
		this.refreshScore(E.PLAYER_2);
	}

	@Override
	public void doExit() {
		super.doExit();
	}

	@Override
	public void update() {
		super.update();

		if (_isPvpOver) {
			return;
		}

		if (_isTimeLimited) {
			// Example: after the first shot the clock goes 600, 599, and so on; the 600th update
			// brings it to 0, sets _isTimeOver and ends the match below.
			if (_isTimeLimitedStarted) {
				_currentTimeRemaining -= 1;
				if (_currentTimeRemaining <= 0) {
					_currentTimeRemaining = 0;
					_isTimeOver = true;
				}
				((PanelTimeRemaining)BB.PANEL.getPanel(E.PANEL_TIME_REMAINING)).refreshTime(_currentTimeRemaining, _totalTimeRemaining);
			}
			if (_currentTimeRemaining == 0) {
				this.doLaunchGameOver();
			}
		}
		else {
			// Outside turbo, e.g. P1 at 0 bullets, P2 at 4 and nothing on screen gives P2 600
			// updates to keep scoring; the flag keeps this block from running twice.
			if ((_nbBulletsAvailablePlayer1 == 0 || _nbBulletsAvailablePlayer2 == 0)
			&& _nbBulletsOnScreen == 0
			&& !_isCountdownStarted) {
				// on active un compteur avant le game over
				_isCountdownStarted = true;
				BB.PANEL.getPanel(E.PANEL_TIME_REMAINING).doShowWithTransition();
			}
		}

		// Only the non-turbo branch above can start this countdown, so in turbo it stays at 600
		// and the check below never fires.
		if (_isCountdownStarted) {
			_currentTimeRemainingAfterNoMoreBullets -= 1;
			if (_currentTimeRemainingAfterNoMoreBullets <= 0) {
				_currentTimeRemainingAfterNoMoreBullets = 0;
				_isTimeOver = true;
			}
			((PanelTimeRemaining)BB.PANEL.getPanel(E.PANEL_TIME_REMAINING)).refreshTime(_currentTimeRemainingAfterNoMoreBullets, _totalTimeRemainingAfterNoMoreBullets);
		}

		if (_currentTimeRemainingAfterNoMoreBullets == 0) {
			this.doLaunchGameOver();
		}

		// Lorsqu'il n'y a plus de balles pour les deux joueurs
		if (_nbBulletsOnScreen == 0
		&& _nbBulletsAvailablePlayer1 <= 0
		&& _nbBulletsAvailablePlayer2 <= 0) {
			// Skips the grace countdown, since neither player can still fire and nothing is left
			// in flight.
			this.doLaunchGameOver();
		}
	}

	@Override
	public void onShoot(final int pIndexPlayer) {
		super.onShoot(pIndexPlayer);

		// A shot from either player starts the turbo clock for both.
		if (BB.LOGIC.currentLevelSubType == E.MODE_PVP_TURBO && !_isTimeLimitedStarted) {
			_isTimeLimitedStarted = true;
		}

		// Cache le tuto de tir
		if (_nbBulletsShotThisRound == 0) {
			((PanelTutoPvp)BB.PANEL.getPanel(E.PANEL_TUTO_PVP)).doHideHowToShoot(pIndexPlayer);
		}

		// On enlève des balles
		if (!BB.PLAYER.HELPER.getAreBulletsFree(pIndexPlayer)) {
			// Free bullets cost nothing; an index other than the two players changes no count.
			switch (pIndexPlayer) {
			case E.PLAYER_1:
				_nbBulletsAvailablePlayer1 -= 1;
				break;

			case E.PLAYER_2:
				_nbBulletsAvailablePlayer2 -= 1;
				break;

			default:
				break;
			}
			this.refreshNbBullets(pIndexPlayer);
		}
	}

	@Override
	public void onDestroyShip(final Projectile pProjectile, final Monster pMonster) {
		super.onDestroyShip(pProjectile, pMonster);

		// The base class still handles the kill, but after either clock hits zero no points are
		// added.
		if (_isTimeOver) {
			return;
		}

		// Tested before any points are added, so the first scoring kill of the match switches to
		// the game music.
		if (_scorePlayer1 == 0 && _scorePlayer2 == 0) {
			BB.SOUND.stopMusic();
			BB.SOUND.playMusic(BBSound.MUSIC_GAME);
		}
		// Points are looked up for the player who fired the projectile, not for a fixed player.
		final int scoreThisDestroy = BB.PLAYER.HELPER.getScoreForOneShipDestroyed(pProjectile.playerIndex);
		// On ajoute le score
		switch (pProjectile.playerIndex) {
		case E.PLAYER_1:
			_scorePlayer1 += scoreThisDestroy;
			break;

		case E.PLAYER_2:
			_scorePlayer2 += scoreThisDestroy;
			break;

		default:
			break;
		}
		this.refreshScore(pProjectile.playerIndex);
	}

	@Override
	public void doAddOneBooster(final int pBoosterType, final int pPlayerIndex) {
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

			// The slot is stored before this switch, so each player's slot list stays in step with
			// their own panel column.
			switch (pPlayerIndex) {
			case E.PLAYER_1:
				((PanelBoosterPvp)BB.PANEL.getPanel(E.PANEL_BOOSTER_PVP)).doShowBoosterPlayer1(firstFreeIndex, boosterItem.icon, boosterItem.iconIndex, boosterTime, boosterItem.description);
				break;

			case E.PLAYER_2:
				((PanelBoosterPvp)BB.PANEL.getPanel(E.PANEL_BOOSTER_PVP)).doShowBoosterPlayer2(firstFreeIndex, boosterItem.icon, boosterItem.iconIndex, boosterTime, boosterItem.description);
				break;

			default:
				break;
			}
		}
	}

	private int getNbBulletsRemainingForPlayer(final int pIndexPlayer) {
		// -1 is returned for any index that is neither player.
		int nbBulletsRemaining = -1;
		switch (pIndexPlayer) {
		case E.PLAYER_1:
			nbBulletsRemaining = _nbBulletsAvailablePlayer1;
			break;

		case E.PLAYER_2:
			nbBulletsRemaining = _nbBulletsAvailablePlayer2;
			break;

		default:
			break;
		}

		return nbBulletsRemaining;
	}

	private int getScoreForPlayer(final int pIndexPlayer) {
		// -1 is returned for any index that is neither player.
		int score = -1;
		switch (pIndexPlayer) {
		case E.PLAYER_1:
			score = _scorePlayer1;
			break;

		case E.PLAYER_2:
			score = _scorePlayer2;
			break;

		default:
			break;
		}

		return score;
	}

	/******************************************************************************************************************
	 * OVERRIDE
	 ******************************************************************************************************************/
	@Override
	public void doAddExtraBullet(final int pIndexPlayer) {
		switch (pIndexPlayer) {
		case E.PLAYER_1:
			_nbBulletsAvailablePlayer1 += 1;
			break;

		case E.PLAYER_2:
			_nbBulletsAvailablePlayer2 += 1;
			break;

		default:
			break;
		}

		this.refreshNbBullets(pIndexPlayer);
		BB.SOUND.playFx(BBSound.RELOAD);
	}

	@Override
	public boolean shouldPlayerSoot(final int pIndexPlayer) {
		// A player may fire while holding bullets or while bullets are free; after game over, or
		// for any other index, the answer is false.
		boolean canShoot = false;

		if (!_isPvpOver) {
			switch (pIndexPlayer) {
			case E.PLAYER_1:
				if (_nbBulletsAvailablePlayer1 > 0 || BB.PLAYER.HELPER.getAreBulletsFree(pIndexPlayer)) {
					canShoot = true;
				}
				break;

			case E.PLAYER_2:
				if (_nbBulletsAvailablePlayer2 > 0 || BB.PLAYER.HELPER.getAreBulletsFree(pIndexPlayer)) {
					canShoot = true;
				}
				break;

			default:
				break;

			}
		}

		return canShoot;
	}

	/**
	 * The bullet count is shown on the life panel for that player.
	 */
	@Override
	public void refreshNbBullets(final int pIndexPlayer) {
		((PanelLifePvp)BB.PANEL.getPanel(E.PANEL_LIFE_PVP)).refreshLife(this.getNbBulletsRemainingForPlayer(pIndexPlayer), pIndexPlayer);
	}

	@Override
	public void refreshScore(final int pIndexPlayer) {
		((PanelScorePvp)BB.PANEL.getPanel(E.PANEL_SCORE_PVP)).refreshScore(this.getScoreForPlayer(pIndexPlayer), pIndexPlayer);
	}
}
