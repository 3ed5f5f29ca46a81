/*
 * Idle state for a pet. Stopped on animation frame 0, it polls the level for the closest ground
 * loot on every update.
 */
package app.entity.pet.state;

import app.core.BB;
import app.core.E;
import app.entity.loot.Loot;

import bb.entity.BBEntityMovable;
import bb.entity.state.BBState;
import bb.entity.state.BBStateInfo;

public class StateWaitForLoot extends BBState {
	public StateWaitForLoot(BBStateInfo info, BBEntityMovable entity) {
		super(info, entity);
		setup();
		
		title = "WAIT FOR LOOT";
	}
	
	private void setup() {
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		e.doStopXY();
		
		e.theAnimation.goToAndStop(0);
	}
	
	@Override
	public void onExit() {
		super.onExit();
	}
	
	@Override
	public void update() {
		super.update();
		
		Loot targetLoot = BB.LOGIC.currentLevel.getClosestLootOnTheGround(e);
		if (targetLoot != null) {
			// The target index and the chaser registration are set before the switch, because the
			// chase state reads the target on entry.
			e.targetEntityIndex = targetLoot.index;
			targetLoot.addOneChaser(e.playerIndex);
			e.switchToState(E.STATE_CHASE_LOOT);
		}
	}

}
