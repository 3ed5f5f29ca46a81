/*
 * The stats come from two calls. refreshTheStatsOnStartLevel sets per-level values, taken from
 * shop upgrades in arcade and from fixed numbers in versus. refreshTheStatsOnTick rebuilds the
 * booster-driven values from the boosters each player holds at that moment. The getters only read
 * fields. The per-player getters choose a field by player code and return a default for any other
 * code.
 */
package app.player;

import app.core.BB;
import app.core.E;
import app.shop.MyBooster;
import app.shop.MyShop;

import java.util.ArrayList;

/**
 * Holds the per-level gameplay stats. Player codes are PLAYER_0_SINGLE_MODE for arcade and PLAYER_1
 * and PLAYER_2 for the two versus players. refreshTheStatsOnStartLevel switches on the level type.
 */
public class PlayerHelper {

	/**
	 * These fields stay 0 or false until the first refresh. The Player1 and Player2 fields are
	 * written only in versus, and the unsuffixed per-player fields only in arcade.
	 */
	private int _statNbFramesBoosterAlive;
	private int _statScoreForOneShipDestroyed;
	private int _statScoreForOneShipDestroyedPlayer1;
	private int _statScoreForOneShipDestroyedPlayer2;
	private int _statNbBoosterSlots;
	private int _statNbFramesBetweenSpecialShips;
	private int _statNbFramesBetweenSpecialShipsBig;
	private int _statNbFramesBetweenAddMonster;
	private int _statNbGrabbers;
	private int _statMaxCombo;
	private int _statGrabberSpeedBonus;
	private int _statGrabberSpeedBonusPlayer1;
	private int _statGrabberSpeedBonusPlayer2;
	private int _statNbShipsPerSpecialWave;


	private boolean _statIsBulletPiercing;
	private boolean _statIsBulletPiercingPlayer1;
	private boolean _statIsBulletPiercingPlayer2;
	private boolean _statIsBulletFree;
	private boolean _statIsBulletFreePlayer1;
	private boolean _statIsBulletFreePlayer2;

	private float _statProbabilityToAddGold;
	private float _statProbabilityToAddSpecialWave;
	private float _statProbabilityToAddOneShip;

	public PlayerHelper() {
		setup();
	}

	private void setup() {

	}

	public void refreshTheStatsOnStartLevel() {

		switch (BB.LOGIC.currentLevelType) {
			// arcade
			case E.MODE_ARCADE:

				// Arcade reads the shop upgrades: value1 gives the counts, and value2 of
				// SPECIAL_WAVE gives the special-wave chance.
				_statMaxCombo = BB.SHOP.getValue1ForItem(MyShop.COMBO);

				_statNbFramesBoosterAlive = 600;

				_statNbBoosterSlots = BB.SHOP.getValue1ForItem(MyShop.BOOSTER);

				_statNbShipsPerSpecialWave = BB.SHOP.getValue1ForItem(MyShop.SPECIAL_WAVE);

				_statNbGrabbers = BB.SHOP.getValue1ForItem(MyShop.GRABBER);

				_statProbabilityToAddSpecialWave = BB.SHOP.getValue2ForItem(MyShop.SPECIAL_WAVE);

				_statNbFramesBetweenSpecialShips = 1080;
				_statNbFramesBetweenSpecialShipsBig = 1560;

				break;

			// two players
			case E.MODE_PVP:

				// Versus uses fixed values, so both players get the same stats whatever they
				// bought in the shop.
				_statMaxCombo = 25;

				_statNbFramesBoosterAlive = 600;

				_statNbBoosterSlots = 3;


				_statNbGrabbers = 1;

				_statNbShipsPerSpecialWave = 40;

				_statNbFramesBetweenSpecialShips = 600;
				_statNbFramesBetweenSpecialShipsBig = 900;

				_statProbabilityToAddGold = 0f;

				break;

		}
	}

	/**
	 * Every booster-driven value is reset and then rebuilt from the current booster lists on each
	 * call. A booster that is gone stops counting on the next tick, and held boosters are counted
	 * once rather than piling up from tick to tick.
	 */
	public void refreshTheStatsOnTick() {

		ArrayList<Integer> aBoosters;

		switch (BB.LOGIC.currentLevelType) {
			// two players
			case E.MODE_PVP:

				_statGrabberSpeedBonusPlayer1 = 0;
				_statGrabberSpeedBonusPlayer2 = 0;

				_statScoreForOneShipDestroyedPlayer1 = 1;
				_statScoreForOneShipDestroyedPlayer2 = 1;

				_statIsBulletFreePlayer1 = false;
				_statIsBulletFreePlayer2 = false;

				_statIsBulletPiercingPlayer1 = false;
				_statIsBulletPiercingPlayer2 = false;

				aBoosters = BB.LOGIC.currentLevel.getAllBoostersForPlayer(E.PLAYER_1);

				// Each entry matches at most one branch, and repeated entries stack: two MORE_SCORE
				// boosters make the score 4, two GRABBER_SPEED add 100 speed. Types with no branch
				// are ignored.
				for (int i = 0; i < aBoosters.size(); i++) {

					int powerupType = aBoosters.get(i);

					if (powerupType == MyBooster.FREE_SHOT) {
						_statIsBulletFreePlayer1 = true;
					} else if (powerupType == MyBooster.PIERCING_BULLET) {
						_statIsBulletPiercingPlayer1 = true;
					} else if (powerupType == MyBooster.GRABBER_SPEED) {
						_statGrabberSpeedBonusPlayer1 += 50;
					} else if (powerupType == MyBooster.MORE_SCORE) {
						_statScoreForOneShipDestroyedPlayer1 *= 2;
					}
				}

				aBoosters = BB.LOGIC.currentLevel.getAllBoostersForPlayer(E.PLAYER_2);

				for (int i = 0; i < aBoosters.size(); i++) {

					int powerupType = aBoosters.get(i);

					if (powerupType == MyBooster.FREE_SHOT) {
						_statIsBulletFreePlayer2 = true;
					} else if (powerupType == MyBooster.PIERCING_BULLET) {
						_statIsBulletPiercingPlayer2 = true;
					} else if (powerupType == MyBooster.GRABBER_SPEED) {
						_statGrabberSpeedBonusPlayer2 += 50;
					} else if (powerupType == MyBooster.MORE_SCORE) {
						_statScoreForOneShipDestroyedPlayer2 *= 2;
					}
				}


				break;
			// arcade
			case E.MODE_ARCADE:

				// Baseline values before boosters. With no boosters, arcade gives a score of 1, an
				// interval of 10 frames, a ship chance of 0.39 and a gold chance of 0.
				_statScoreForOneShipDestroyed = 1;
				_statNbFramesBetweenAddMonster = 10;
				_statProbabilityToAddOneShip = 0.39f;
				_statProbabilityToAddGold = 0f;

				_statIsBulletPiercing = false;
				_statIsBulletFree = false;

				// Base grabber speed comes from the shop. GRABBER_SPEED boosters add 50 each on
				// top.
				_statGrabberSpeedBonus = BB.SHOP.getValue2ForItem(MyShop.GRABBER);


				aBoosters = BB.LOGIC.currentLevel.getAllBoostersForPlayer(E.PLAYER_0_SINGLE_MODE);

				for (int i = 0; i < aBoosters.size(); i++) {

					int powerupType = aBoosters.get(i);

					if (powerupType == MyBooster.FREE_SHOT) {
						_statIsBulletFree = true;
					} else if (powerupType == MyBooster.PIERCING_BULLET) {
						_statIsBulletPiercing = true;
					} else if (powerupType == MyBooster.GRABBER_SPEED) {
						_statGrabberSpeedBonus += 50;
					} else if (powerupType == MyBooster.MORE_SCORE) {
						_statScoreForOneShipDestroyed *= 2;
					} else if (powerupType == MyBooster.MORE_SHIPS) {
						// Each MORE_SHIPS booster cuts the spawn interval by one frame and adds
						// 0.10 to the ship chance. One booster gives 9 frames and about 0.49.
						_statNbFramesBetweenAddMonster -= 1;
						_statProbabilityToAddOneShip += 0.10;
					} else if (powerupType == MyBooster.MORE_GOLD) {
						// Each MORE_GOLD adds 0.20 to a base of 0, so two boosters give 0.40.
						_statProbabilityToAddGold += 0.20;
					}
				}

				break;
		}
	}

	/**
	 * Any player code other than the three handled returns false.
	 */
	public boolean getIsBulletPiercing(int player) {

		boolean bool = false;

		switch (player) {
			case E.PLAYER_0_SINGLE_MODE:
				bool = _statIsBulletPiercing;
				break;
			case E.PLAYER_1:
				bool = _statIsBulletPiercingPlayer1;
				break;
			case E.PLAYER_2:
				bool = _statIsBulletPiercingPlayer2;
				break;
		}

		return bool;
	}

	public int getComboMax() {
		return _statMaxCombo;
	}

	public int getNbFrameBoosterAlive() {
		return _statNbFramesBoosterAlive;
	}

	public int getNbBoosterSlots() {
		return _statNbBoosterSlots;
	}

	public boolean getAreBulletsFree(int player) {

		boolean bool = false;

		switch (player) {
			case E.PLAYER_0_SINGLE_MODE:
				bool = _statIsBulletFree;
				break;
			case E.PLAYER_1:
				bool = _statIsBulletFreePlayer1;
				break;
			case E.PLAYER_2:
				bool = _statIsBulletFreePlayer2;
				break;
		}

		return bool;
	}

	/**
	 * Any player code other than the three handled gets a score of 1.
	 */
	public int getScoreForOneShipDestroyed(int player) {

		int score = 1;

		switch (player) {
			case E.PLAYER_0_SINGLE_MODE:
				score = _statScoreForOneShipDestroyed;
				break;
			case E.PLAYER_1:
				score = _statScoreForOneShipDestroyedPlayer1;
				break;
			case E.PLAYER_2:
				score = _statScoreForOneShipDestroyedPlayer2;
				break;
		}

		return score;
	}

	public int getNbFramesBetweenAddMonsters() {
		return _statNbFramesBetweenAddMonster;
	}

	public float getProbabilityToAddOneShip() {
		return _statProbabilityToAddOneShip;
	}

	public int getNbFramesBetweenAddSpecialShips() {
		return _statNbFramesBetweenSpecialShips;
	}

	public int getNbFramesBetweenAddSpecialShipsBig() {
		return _statNbFramesBetweenSpecialShipsBig;
	}

	public int getNbShipsPerWave() {
		return _statNbShipsPerSpecialWave;
	}

	public float getProbabilityToAddGold() {
		return _statProbabilityToAddGold;
	}

	public int getNbGrabbers() {
		return _statNbGrabbers;
	}

	/**
	 * Any other player code gets 0.
	 */
	public int getGrabbersSpeedBonus(int player) {

		int sp = 0;

		switch (player) {
			case E.PLAYER_0_SINGLE_MODE:
				sp = _statGrabberSpeedBonus;
				break;
			case E.PLAYER_1:
				sp = _statGrabberSpeedBonusPlayer1;
				break;
			case E.PLAYER_2:
				sp = _statGrabberSpeedBonusPlayer2;
				break;
		}

		// The cap is applied after boosters, so a shop value of 200 plus three GRABBER_SPEED
		// boosters (350) becomes 300.
		if (sp > 300)
			sp = 300;

		// The value is scaled by BB.PTM_RATIO_INVERSE, and the int cast cuts off any fraction
		// toward zero.
		return (int) (sp * BB.PTM_RATIO_INVERSE);
	}

	public float getProbabilityToAddSpecialWave() {
		return _statProbabilityToAddSpecialWave;
	}


}
