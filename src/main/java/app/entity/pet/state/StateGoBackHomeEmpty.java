/*
 * Walks an empty pet back toward its parent while it scans for loot. Meeting the owner's hero ends
 * the trip in the waiting state. Otherwise the closest ground loot becomes the target; failing
 * that, ungrabbed loot already touching the pet does. Either way, this player is registered as a
 * chaser and the chase starts.
 */
package app.entity.pet.state;

import app.core.BB;
import app.core.E;
import app.entity.hero.Hero;
import app.entity.loot.Loot;

import bb.entity.BBEntityMovable;
import bb.entity.state.BBState;
import bb.entity.state.BBStateInfo;

public class StateGoBackHomeEmpty extends BBState {
	private float _speed;

	public StateGoBackHomeEmpty(BBStateInfo info, BBEntityMovable entity) {
		super(info, entity);
		setup();
		
		title = "GO BACK HOME EMPTY";
	}
	
	private void setup() {
		// The base speed here is 2.8125, below the chase base of 3.125, plus the same per-player
		// bonus.
		_speed = 2.8125F + BB.PLAYER.HELPER.getGrabbersSpeedBonus(e.playerIndex);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		if (e.px > e.getParentEntity().px) {
			_speed = -_speed;
		}
		
		e.theAnimation.gotoAndPlayForever(0, 2);
	}
	
	@Override
	public void onExit() {
		super.onExit();
	}
	
	@Override
	public void update() {
		super.update();
		
		e.setVelocityX(_speed);
		
		Hero overlap = (Hero)e.getOneCollidingEntityByType(1);
		
		if (overlap != null && overlap.playerIndex != e.playerIndex) overlap = null;
		
		if (overlap != null) {
			e.switchToState(E.STATE_WAIT_FOR_LOOT);
		} else {
			Loot targetLoot = BB.LOGIC.currentLevel.getClosestLootOnTheGround(e);
			
			if (targetLoot != null) {
				e.targetEntityIndex = targetLoot.index;
				targetLoot.addOneChaser(e.playerIndex);
				e.switchToState(E.STATE_CHASE_LOOT);
			} else {
				Loot theCollidingLoot = (Loot)e.getOneCollidingEntityByType(5);
				// Loot already marked as grabbed is left alone, and the pet keeps walking home.
				if (theCollidingLoot != null && theCollidingLoot.hasBeenGrabbed == false) {
					e.targetEntityIndex = theCollidingLoot.index;
					theCollidingLoot.addOneChaser(e.playerIndex);
					e.switchToState(E.STATE_CHASE_LOOT);
				}
			}
		}
	}

}
