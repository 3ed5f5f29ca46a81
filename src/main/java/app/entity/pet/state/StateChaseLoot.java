/*
 * Drives a pet sideways at a fixed speed toward its target loot and decides what happens on
 * contact. The target is set by the waiting or returning states and is read on each update. If the
 * target is gone or already grabbed, the pet goes home empty. If it touches ungrabbed loot, it
 * claims that loot and moves to loading.
 */
package app.entity.pet.state;

import app.core.BB;
import app.core.E;
import app.entity.loot.Loot;

import bb.entity.BBEntityMovable;
import bb.entity.state.BBState;
import bb.entity.state.BBStateInfo;

public class StateChaseLoot extends BBState {
	private float _speed;

	public StateChaseLoot(BBStateInfo info, BBEntityMovable entity) {
		super(info, entity);
		setup();
		
		title = "CHASE LOOT";
	}
	
	private void setup() {
		// The base speed is 3.125 plus the owner's grabber bonus, so a bonus of 0.5 gives 3.625.
		_speed = 3.125F + BB.PLAYER.HELPER.getGrabbersSpeedBonus(e.playerIndex);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		if (e.getTargetEntity() != null) {
			// The direction is chosen once, on entry: a pet to the right of its target gets a
			// negative speed and moves left.
			if (e.px > e.getTargetEntity().px) {
				_speed = -_speed;
			}
			
			e.theAnimation.gotoAndPlayForever(0, 2);
		}
	}
	
	@Override
	public void onExit() {
		super.onExit();
	}
	
	@Override
	public void update() {
		super.update();
		
		e.setVelocityX(_speed);
		
		Loot targetLoot = (Loot)e.getTargetEntity();
		if (targetLoot == null || targetLoot.hasBeenGrabbed == true) {
			e.switchToState(E.STATE_GO_BACK_HOME_EMPTY);
			return;
		}
		
		Loot theCollidingLoot = (Loot)e.getOneCollidingEntityByType(5);
		
		if (theCollidingLoot != null) {
			// Colliding loot that is already grabbed makes the pet drop its chaser slot and go
			// back to waiting.
			if (theCollidingLoot.hasBeenGrabbed) {
				targetLoot.doRemoveOneChaser(e.playerIndex);
				e.switchToState(E.STATE_WAIT_FOR_LOOT);
			} else {
				targetLoot.doRemoveOneChaser(e.playerIndex);
				
				targetLoot.hasBeenGrabbed = false;
				BB.LOGIC.currentLevel.removeOneLootOnTheGround(theCollidingLoot.index);
				
				e.targetEntityIndex = theCollidingLoot.index;
				theCollidingLoot.hasBeenGrabbed = true;
				e.doRemoveCollide(theCollidingLoot);
				theCollidingLoot.doFreezeRotationAndVelocity();
				
				e.switchToState(E.STATE_LOAD_LOOT);
			}
		}
	}

}
