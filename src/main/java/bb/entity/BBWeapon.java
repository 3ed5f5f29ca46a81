package bb.entity;

import app.core.BB;
import app.core.E;
import app.entity.projectile.Projectile;

/**
 * Fires projectiles for its parent entity with a frame-count cooldown.
 */
public class BBWeapon {
	

	public BBEntityInfo		info;
	public boolean			isHumanControlled;
	public boolean			mustShoot;
	public int 				parentEntityIndex;
	public int 				playerIndex;
	public int 				slotIndex;
	public int 				rotation;
	public float 			radian;
	public float			px;
	public float			py;
	public boolean 			isGoingRight;
	protected int 			_incrementShoot;
	protected int 			_incrementShootMax;
	protected boolean 		_hasBeenKeyUp;

	public BBWeapon(BBEntityInfo i) {
		super();
		info = i;
		setup();
	}

	private void setup() {
		isHumanControlled = true;
		rotation = info.initialAngle;
		// degrees -> radians
		radian = rotation * 0.017453292f;
		
		px = info.initialPositionX;
		py = info.initialPositionY;
	}
	
	public void update() {

		if (isHumanControlled) {
			refreshHumanControl();
		}
		
		if (mustShoot) {
			// Fires when the counter exceeds the max, so max 10 gives one shot every 11th frame
			// while held.
			_incrementShoot++;
			if (_incrementShoot > _incrementShootMax) {
				_incrementShoot = 0;
				doShoot();
			}
		}
		else {
			_incrementShoot++;
			// Capping at max makes the next press fire on its first frame.
			if (_incrementShoot > _incrementShootMax) {
				_incrementShoot = _incrementShootMax;
			}
			_hasBeenKeyUp = true;
		}
	}
	
	// single player shoots anywhere; in two-player mode each player owns one half of the screen
	private void refreshHumanControl() {
	
		
		if (BB.INPUT.getIsMouseDown()) {
			switch(playerIndex) {
				// Single mode shoots anywhere, player 1 only left of x 384 and player 2 only right
				// of it; at exactly 384 neither fires, and a press outside its own half keeps the
				// previous mustShoot.
				case E.PLAYER_0_SINGLE_MODE:
					mustShoot = true;
					break;
				case E.PLAYER_1:
					if (BB.INPUT.getMouse().x < 384.0) {
						mustShoot = true;
					}
					break;
				case E.PLAYER_2:
					if (BB.INPUT.getMouse().x > 384.0) {
						mustShoot = true;
					}
					break;
			}
		}
		else {
			mustShoot = false;
		}

		

	}
	
	public void doShoot() {
		Projectile p;
		BBEntityWeaponable parent;
		parent = (BBEntityWeaponable) BB.LOGIC.getEntityAtIndex(parentEntityIndex);
		// The level may refuse the shot, and is told before the projectile is created.
		if (BB.LOGIC.currentLevel.shouldPlayerSoot(playerIndex)) {
			BB.LOGIC.currentLevel.onShoot(playerIndex);
			p = addOneProjectile();
			// The projectile takes its owner from the parent entity.
			p.playerIndex = parent.playerIndex; 
			
			parent.onShoot(p);
		}
	}
	
	public Projectile addOneProjectile() {
		return null;
		
	}

	
	
}
