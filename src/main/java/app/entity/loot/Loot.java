/*
 * Dynamic rectangular pickup that lives for a limited, partly random number of frames and blinks
 * shortly before expiring. It is destroyed when that time runs out while it is ungrabbed, or when
 * it leaves the play area. On destroy it asks the current level to remove it from the loot on the
 * ground by its index. It also keeps a list of chaser ids that callers can register, test and
 * drop.
 */
package app.entity.loot;

import app.core.BB;
import app.core.E;
import app.shop.MyLoot;

import bb.entity.BBEntityInfo;
import bb.entity.BBEntityMovable;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

public class Loot extends BBEntityMovable {
	// ==================================================
	//
	// VARIABLES
	//
	// ==================================================

	private ArrayList<Integer> _aChaserType;
	
	public int lootType;
	public int lootLevel;
	
	public boolean hasBeenGrabbed;
	
	/**
	 * Lifetime in frames, compared against incrementFrame in update.
	 */
	protected int _nbFramesAlive;

	// ==================================================
	//
	// CONSTRUCTOR
	//
	// ==================================================

	public Loot(BBEntityInfo info) {
		super(info);

		// ---

		setup();
	}

	// ==================================================
	//
	// SETUP
	//
	// ==================================================

	private void setup() {
		this.info.bodyType = BodyDef.BodyType.DynamicBody;
		this.info.shapeType = E.SHAPE_RECTANGLE;
		this.info.friction = 0.4f;

		this.mustBeIndexed = true;
		this.hasBeenGrabbed = false;

		_aChaserType = new ArrayList<Integer>();

		this.lootType = this.info.valueInt1;
		this.lootLevel = this.info.valueInt2;

		// The lifetime is the booster helper's base frame count plus 0 to 99 random frames; for
		// example, a base of 600 gives 600 to 699.
		_nbFramesAlive = BB.PLAYER.HELPER.getNbFrameBoosterAlive() + (int) (Math.random() * 100);

		// EXTRA_BULLET stays 300 frames longer.
		if (this.lootType == MyLoot.EXTRA_BULLET) {
			_nbFramesAlive += 300;
		}
	}

	public void onCreationComplete() {
		super.onCreationComplete();
	}

	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================

	public void update() {
		super.update();

		// blink shortly before expiring
		if (this.incrementFrame > _nbFramesAlive - 30 && this.hasBeenGrabbed == false && this.incrementFrame % 6 == 0) {
			this.isHiddenForBlink = !this.isHiddenForBlink;
		}

		if (this.incrementFrame > _nbFramesAlive && this.hasBeenGrabbed == false) {
			this.mustBeDestroyed = true;
		}

		// The loot is destroyed once x goes more than half its width below 0 or above 768, or y
		// exceeds 384 plus half its height; no lower y limit is checked.
		if (this.px > this.info.w2 + 768 || this.px < 0 - this.info.w2 || this.py > this.info.h2 + 384) {
			this.mustBeDestroyed = true;
		}
	}

	// ==================================================
	//
	// DEALLOCATE
	//
	// ==================================================

	public void destroy() {
		super.destroy();

		BB.LOGIC.currentLevel.removeOneLootOnTheGround(this.index);
	}

	// ==================================================
	//
	// CHASER
	//
	// ==================================================

	public void addOneChaser(int _id) {
		// indexOf boxes the int into an Integer, so it searches by value, not by position.
		if (_aChaserType.indexOf(_id) == -1) {
			_aChaserType.add(_id);
		}
	}

	public void doRemoveOneChaser(int _id) {
		for (int i = 0; i < _aChaserType.size(); i++) {
			if (_aChaserType.get(i) == _id) {
				// remove(i) takes an int, so it removes by position, which is what the loop needs
				// here.
				_aChaserType.remove(i);
			}
		}
	}

	/**
	 * Linear scan that stops at the first match; the Integer from the list is unboxed for ==, so
	 * values are compared rather than references.
	 */
	public boolean getIsAlreadyChasedBy(int _id) {
		boolean doReturn = false;

		for (int i = 0; i < _aChaserType.size(); i++) {
			if (_aChaserType.get(i) == _id) {
				doReturn = true;

				break;
			}
		}

		return doReturn;
	}
}
