/*
 * Holds the pet still on frame 0 after it grabs loot. It moves the pet to the go-home state when
 * the repeat scheduler calls back.
 */
package app.entity.pet.state;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.entity.BBEntityMovable;
import bb.entity.state.BBState;
import bb.entity.state.BBStateInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class StateLoadLoot extends BBState {
	public StateLoadLoot(BBStateInfo info, BBEntityMovable entity) {
		super(info, entity);
		setup();
		
		title = "LOAD LOOT";
	}
	
	private void setup() {
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		e.doStopXY();
		
		e.theAnimation.goToAndStop(0);
		
		// Registers this state for a callback that carries the single value 20. callbackRepeat
		// ignores its arguments and always switches to going home.
		BB.REPEAT.addRepeat(0, this, null, new ArrayList<Integer>(Arrays.asList(20)), null);
	}
	
	@Override
	public void onExit() {
		super.onExit();
	}
	
	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public void callbackRepeat(int type, BBItem item, ArrayList<Integer> aValues) {
		e.switchToState(E.STATE_GO_BACK_HOME);
	}

}
