/*
 * Carries grabbed loot back toward the pet's parent. On each update the pet moves at a speed
 * reduced for large loot, and the loot is stuck to it. Reaching a hero of the same player hands
 * the loot over through lootVsHero and returns the pet to waiting.
 */
package app.entity.pet.state;

import app.core.BB;
import app.core.E;
import app.entity.hero.Hero;
import app.entity.loot.Loot;

import bb.entity.BBEntityMovable;
import bb.entity.state.BBState;
import bb.entity.state.BBStateInfo;

public class StateGoBackHome extends BBState {
	private float _speed;

	public StateGoBackHome(BBStateInfo info, BBEntityMovable entity) {
		super(info, entity);
		setup();
		
		title = "GO BACK HOME";
	}
	
	private void setup() {
		BBEntityMovable targetEntity = (BBEntityMovable)e.getTargetEntity();
		float speedNerf = 1.f;
		if (targetEntity != null) {
			int targetSize = targetEntity.info.w * targetEntity.info.h;
			
			// The area w*h picks the slowdown: 20x20 gives 400, which is above 300, so 0.7. 12x15
			// gives 180, so 0.85. An area of 150 or less keeps full speed.
			if (targetSize > 300) {
				speedNerf = .7f;
			} else if (targetSize > 150) {
				speedNerf = .85f;
			} else {
				speedNerf = 1.f;
			}
		}
		
		_speed = 100.f*speedNerf*BB.PTM_RATIO_INVERSE + BB.PLAYER.HELPER.getGrabbersSpeedBonus(e.playerIndex);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		if (e.px > e.getParentEntity().px) {
			_speed = -_speed;
		}
		
		e.theAnimation.gotoAndPlayForever(2, 4);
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
		BBEntityMovable targetEntity = (BBEntityMovable)e.getTargetEntity();
		
		// Heroes of other players are ignored, so only the owner's hero ends the trip.
		if (overlap != null && overlap.playerIndex != e.playerIndex) overlap = null;
		
		if (overlap != null) {
			if (targetEntity != null) {
				BB.LOGIC.currentLevel.lootVsHero((Loot)targetEntity, overlap);
			}
			
			e.switchToState(E.STATE_WAIT_FOR_LOOT);
		}  else {
			if (targetEntity != null) {
				// The loot is re-attached every update at offset (0, 6), so it follows the moving
				// pet.
				targetEntity.doStickToEntity(e, 0, 6);
			} else {
				e.switchToState(E.STATE_GO_BACK_HOME_EMPTY);
			}
		}
	}

}
