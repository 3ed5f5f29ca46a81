/*
 * Static sensor rectangle for one player, with a sprite picked from the player index held in
 * valueInt1 and a frame rate of 2. Setup runs in the constructor. onCreationComplete lets the base
 * class finish first and then attaches one normal weapon near the hero's start position at 90
 * degrees. onShoot replays the animation once.
 */
package app.entity.hero;

import app.core.E;
import app.entity.projectile.Projectile;

import bb.entity.BBEntityInfo;
import bb.entity.BBEntityWeaponable;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class Hero extends BBEntityWeaponable{
	public Hero(BBEntityInfo info){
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
		this.info.bodyType = BodyDef.BodyType.StaticBody;
		this.info.shapeType = E.SHAPE_RECTANGLE;
		this.info.isSensor = true;
		
		this.mustBeIndexed = true;
		
		this.playerIndex = this.info.valueInt1;
		
		// Single mode and player 1 share hero_0; player 2 uses hero_1.
		switch(this.playerIndex){
			case(E.PLAYER_0_SINGLE_MODE):
				this.createAnimationAndSize("hero_0", 0, 2);
			break;
			
			case(E.PLAYER_1):
				this.createAnimationAndSize("hero_0", 0, 2);
			break;
			
			case(E.PLAYER_2):
				this.createAnimationAndSize("hero_1", 0, 2);
			break;
		}
		
		this.theAnimation.setFrameRate(2);
	}
	
	public void onCreationComplete() {
		super.onCreationComplete();
		
		// ---
		
		BBEntityInfo weaponInfo = new BBEntityInfo(E.WEAPON, E.WEAPON_NORMAL);
		
		// The weapon starts at the hero's initial position shifted by 20 on y; for example, a hero
		// at (100, 40) gets a weapon at (100, 60).
		weaponInfo.initialPositionX = this.info.initialPositionX;
		weaponInfo.initialPositionY = this.info.initialPositionY + 20;
		weaponInfo.initialAngle = 90;
		
		this.addOneWeapon(weaponInfo);
	}

	
	
	// ==================================================
	//
	// GAME LOOP
	//
	// ==================================================
	
	public void update() {
		super.update();
	}

	public void onShoot(Projectile _p) {
		this.theAnimation.gotoAndPlayOnce(0, 2);
	}
}
