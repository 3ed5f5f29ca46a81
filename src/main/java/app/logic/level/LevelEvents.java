/*
 * Turns collisions and kills into queued level events. Bullet hits on monsters are filtered first
 * and may destroy the monster. A destroyed monster's subtype then decides its combo burst and loot
 * drops, each built as a BBLevelEventInfo and passed to the current level's event manager instead
 * of being applied at once. Loot, sensor and pet contacts are forwarded to the level or to the
 * touched entity's collide tracking. No state is kept between calls, and each method works through
 * the shared BB globals.
 */
package app.logic.level;

import app.core.BB;
import app.core.E;
import app.core.U;
import app.entity.ground.Ground;
import app.entity.hero.Hero;
import app.entity.loot.Loot;
import app.entity.monster.Monster;
import app.entity.monster.MonsterBoss;
import app.entity.pet.Pet;
import app.entity.projectile.Projectile;
import app.entity.sensor.Sensor;
import app.shop.MyLoot;

import bb.entity.BBEntityMovable;
import bb.logic.level.BBLevelEventInfo;

public class LevelEvents
{
	//===================================================================
	public LevelEvents()
	{
		setup();
	}
	//===================================================================
	private void setup()
	{
	}
	//===================================================================
	public void addOneBulletCombo(Projectile bullet0,Monster ship0)
	{
		// Queues a combo event at the hit monster's position: valueInt1 is the burst size,
		// valueInt2 the combo the new bullets carry and valueFloat1 their speed. For most subtypes
		// the bullet's combo grows by one and is capped, so currentCombo 3 with a cap of 10 gives
		// nb 4 and speed (240+4)*PTM_RATIO_INVERSE. Subtypes not listed leave all three values at
		// zero.
		int  nb                = 0;
		int  nbForNextCombo    = 0;
		float bulletSpeed       = 0;
		int  max               = BB.PLAYER.HELPER.getComboMax();
		switch (ship0.info.subType)
		{
			case E.MONSTER_NORMAL : {nb = bullet0.currentCombo+1;if (nb > max){nb = max;} nbForNextCombo = nb;bulletSpeed = (240+nb)*BB.PTM_RATIO_INVERSE; }break;
			// A turbo ship always bursts into 25 bullets at a fixed speed, while the next combo
			// still grows by one from the bullet's combo with no cap applied.
			case E.MONSTER_TURBO : {nb = 25;                    nbForNextCombo = bullet0.currentCombo+1;   bulletSpeed = 1.0f+(300+15)*BB.PTM_RATIO_INVERSE;}break;
			case E.MONSTER_TURBO_BIG : {nb = bullet0.currentCombo+1;if (nb > max){nb = max;} nbForNextCombo = nb;bulletSpeed = (240+nb)*BB.PTM_RATIO_INVERSE; }break;
			case E.MONSTER_GOLD_MAKER : {nb = bullet0.currentCombo+1;if (nb > max){nb = max;} nbForNextCombo = nb;bulletSpeed = (240+nb)*BB.PTM_RATIO_INVERSE; }break;
			// Special-wave ships cap the burst at 10 instead of at the helper's maximum.
			case E.MONSTER_SPECIAL_WAVE : {nb = bullet0.currentCombo+1;max = 10;if (nb > max) {nb = max;} nbForNextCombo = nb;bulletSpeed = (240+nb)*BB.PTM_RATIO_INVERSE; }break;
		}
		BBLevelEventInfo submit0 = new BBLevelEventInfo(E.EVENT_BULLET_COMBO);
		submit0.px               = ship0.px;
		submit0.py               = ship0.py;
		submit0.parentEntityIndex = bullet0.parentEntityIndex;
		submit0.valueInt1        = nb;
		submit0.valueInt2        = nbForNextCombo;
		submit0.valueFloat1      = bulletSpeed;
		BB.LOGIC.currentLevel.theEventsManager.addEvent(submit0);
	}
	//===================================================================
	public void addOneMegaExplosion(int parentIndex,int px0,int py0)
	{
		// Uses the same event layout as a combo, with a fixed burst of 40, next combo 2 and speed
		// (240+40)*PTM_RATIO_INVERSE, placed at the given point rather than at a monster.
		int  nb                = 40;
		int  nbForNextCombo    = 2;
		float bulletSpeed       = (240+40)*BB.PTM_RATIO_INVERSE;
		BBLevelEventInfo submit0 = new BBLevelEventInfo(E.EVENT_MEGA_EXPLOSION);
		submit0.px               = px0;
		submit0.py               = py0;
		submit0.parentEntityIndex = parentIndex;
		submit0.valueInt1        = nb;
		submit0.valueInt2        = nbForNextCombo;
		submit0.valueFloat1      = bulletSpeed;
		BB.LOGIC.currentLevel.theEventsManager.addEvent(submit0);
	}
	//===================================================================
	public void addOneLoot(Projectile bullet0,Monster ship0)
	{
		boolean mustAddClassic = false;
		boolean mustAddBooster = false;
		boolean mustAddSpecial = false;
	
		// Three independent rolls; rand2 and rand3 are read only by the boss drops below.
		int  rand     = U.RANDOM_INT(  0,100);
		int  rand2    = U.RANDOM_INT(  0,100);
		int  rand3    = U.RANDOM_INT(  0,100);
	
		int  nbClassics = 0;
		int  nbBoosters = 0;
		int  nbSpecials = 0;
	
		BBLevelEventInfo submit0 = null;
	
		java.util.ArrayList<BBLevelEventInfo> list = new java.util.ArrayList<BBLevelEventInfo>();
	
		switch (ship0.info.subType )
		{
			case E.MONSTER_NORMAL : 
			{
				// Normal ships drop one booster only when the roll is 2 or below.
				if (rand <= 2) {mustAddBooster = true;nbBoosters = 1;}
			}
			break;
			case E.MONSTER_TURBO : 
			{
				// Turbo ships always drop something: a classic below 35, otherwise a booster.
				if    (rand < 35) 
				{
	    			mustAddClassic = true;nbClassics = 1;
				}
				else
				{
	    			mustAddBooster = true;nbBoosters = 1;
				}
			}
			break;
			case E.MONSTER_TURBO_BIG : 
			{
	    			// A big turbo always drops exactly one special.
	    			mustAddSpecial = true;nbSpecials = 1;
			}
			break;
			case E.MONSTER_BOSS : 
			{
				// Assumes every MONSTER_BOSS is a MonsterBoss, or the cast throws. Boss
				// types other than BOSS_2 to BOSS_4 drop nothing.
				switch (((MonsterBoss)ship0).bossType)
				{
					case E.BOSS_2 :
					{
						mustAddClassic = true;nbClassics = 2;
						mustAddBooster = true;nbBoosters = 2;
						mustAddSpecial = true;nbSpecials = 1;
						// These drops are submitted before the grouped events below. Each extra
						// EXTRA_BULLET roll is independent, and one GOLD_BIG drop always follows.
						if (rand  < 25) {addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.EXTRA_BULLET);}
						addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.GOLD_BIG);
					}break;
					case E.BOSS_3 :
					{
						// Each higher boss adds one classic, one booster and one more EXTRA_BULLET
						// roll than the boss before it.
						mustAddClassic = true;nbClassics = 3;
						mustAddBooster = true;nbBoosters = 3;
						mustAddSpecial = true;nbSpecials = 1;
						if (rand  < 25) {addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.EXTRA_BULLET);}
						if (rand2 < 25) {addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.EXTRA_BULLET);}
						addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.GOLD_BIG);
					}break;
					case E.BOSS_4 :
					{
						mustAddClassic = true;nbClassics = 4;
						mustAddBooster = true;nbBoosters = 4;
						mustAddSpecial = true;nbSpecials = 1;
						if (rand  < 25) {addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.EXTRA_BULLET);}
						if (rand2 < 25) {addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.EXTRA_BULLET);}
						if (rand3 < 25) {addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.EXTRA_BULLET);}
						addOneSureLootAtMonster(ship0, E.LOOT_CLASSIC, MyLoot.GOLD_BIG);
					}break;
				}
			}
			break;
		}



		// loot dropped by a monster
		if (mustAddBooster)
		{
			// Each drop kind becomes one EVENT_LOOT_RANDOM event carrying its count. The events
			// are submitted in the order booster, classic, special, and each starts at the
			// monster's position with its current velocity.
			submit0 = new BBLevelEventInfo(E.EVENT_LOOT_RANDOM);
			submit0.valueInt1  = E.LOOT_BOOSTER;
			submit0.valueInt2  = nbBoosters;
			submit0.px         = ship0.px;
			submit0.py         = ship0.py;
			submit0.vx         = ship0.vx;
			submit0.vy         = ship0.vy;
			BB.LOGIC.currentLevel.theEventsManager.addEvent(submit0);
		}
		if (mustAddClassic)
		{
			submit0 = new BBLevelEventInfo(E.EVENT_LOOT_RANDOM);
			submit0.valueInt1  = E.LOOT_CLASSIC;
			submit0.valueInt2  = nbClassics;
			submit0.px         = ship0.px;
			submit0.py         = ship0.py;
			submit0.vx         = ship0.vx;
			submit0.vy         = ship0.vy;
			BB.LOGIC.currentLevel.theEventsManager.addEvent(submit0);
		}
		if (mustAddSpecial)
		{
			submit0 = new BBLevelEventInfo(E.EVENT_LOOT_RANDOM);
			submit0.valueInt1  = E.LOOT_SPECIAL;
			submit0.valueInt2  = nbSpecials;
			submit0.px         = ship0.px;
			submit0.py         = ship0.py;
			submit0.vx         = ship0.vx;
			submit0.vy         = ship0.vy;
			BB.LOGIC.currentLevel.theEventsManager.addEvent(submit0);
		}
	}
	//===================================================================
	public void addOneSureLootAtMonster(BBEntityMovable ship0,int subType0,int indexAdd0)
	{
		// one sure loot at the monster position
		BBLevelEventInfo submit0 = new BBLevelEventInfo(E.EVENT_LOOT_SURE);
		// Unlike a random drop, a sure loot names the exact item in valueInt3 and always has count
		// 1. It accepts any BBEntityMovable as its source.
		submit0.valueInt1        = subType0;
		submit0.valueInt2        = 1;
		submit0.valueInt3        = indexAdd0;
		submit0.px               = ship0.px;
		submit0.py               = ship0.py;
		submit0.vx               = ship0.vx;
		submit0.vy               = ship0.vy;
		BB.LOGIC.currentLevel.theEventsManager.addEvent(submit0);
	}
	//===================================================================
	public void bulletsVsMonster(Projectile bullet0,Monster monster0)
	{
		// A hit counts only if every guard passes. A monster flagged mustBeShotDirectlyFromHero
		// ignores bullets whose combo is above 1. The bullet and the monster must both lie
		// horizontally within 0 to 768, using the monster's px minus w2 for its right-side check.
		// The monster must not already be marked for destruction and must have incrementFrame
		// above zero, and the bullet must still be awake.
		if ((monster0.mustBeShotDirectlyFromHero       && bullet0.currentCombo > 1))  {return;}
		if  (bullet0.px               > 768){return;}
		if  (bullet0.px               < 0){return;}
		if  (monster0.px-monster0.info.w2 > 768){return;}
		if  (monster0.px              < 0){return;}
		if  (monster0.mustBeDestroyed == true)  {return;}
		if  (monster0.incrementFrame  <= 0)  {return;}
		if  (bullet0.mustGoToSleep    == true)  {return;}
		// Each accepted hit adds 5 damage; when addDamages returns true the ship is destroyed, and
		// the bullet is handled below in either case.
		if  (monster0.addDamages(5))
		{
			doDestroyShip(bullet0,monster0);
		}
		boolean mustInfinity = BB.PLAYER.HELPER.getIsBulletPiercing(bullet0.playerIndex);
		// Unless the player's bullets pierce, the bullet is put to sleep after its first accepted
		// hit, so the mustGoToSleep guard above rejects any later hit from it.
		if (mustInfinity == false)
		{
			bullet0.mustGoToSleep = true;
		}
	}
	//===================================================================
	public void lootVsGround(Loot loot0,Ground ground0)
	{
		// Any loot touching the ground is handed to the level unchanged.
		BB.LOGIC.currentLevel.addOneLootOnTheGround(loot0);
	}
	//===================================================================
	public void lootVsHero(Loot loot0,Hero hero0)
	{
		// A loot already grabbed is ignored, so repeated contacts are not passed on.
		if (loot0.hasBeenGrabbed) {return;}
		BB.LOGIC.currentLevel.lootVsHero(loot0,hero0);
	}
	//===================================================================
	public void sensorVsHero(Sensor sensor0,Hero hero0)
	{
		// The hero is forwarded to the sensor's parent entity; sensorLeaveHero removes it again,
		// so the two calls are meant to pair up.
		sensor0.getParentEntity().doAddCollide(hero0);
	}
	//===================================================================
	public void sensorLeaveHero(Sensor sensor0,Hero hero0)
	{
		sensor0.getParentEntity().doRemoveCollide(hero0);
	}
	//===================================================================
	public void petVsLoot(Pet pet0,Loot loot0)
	{
		// A pet only starts tracking loot that is still ungrabbed, while leaving removes the loot
		// regardless.
		if (loot0.hasBeenGrabbed) {return;}
		pet0.doAddCollide(loot0);
	}
	//===================================================================
	public void petLeaveLoot(Pet pet0,Loot loot0)
	{
		pet0.doRemoveCollide(loot0);
	}
	//===================================================================
	private void doDestroyShip(Projectile bullet0,Monster ship0)
	{
		float vx = bullet0.b.getLinearVelocity().x;
		float vy = bullet0.b.getLinearVelocity().y;
		// The flag is set before the callbacks, so later hits on this monster are rejected by the
		// mustBeDestroyed guard in bulletsVsMonster. The monster is notified first, then the
		// level.
		ship0.mustBeDestroyed = true;
		ship0.onBeDestroyed(bullet0);
		BB.LOGIC.currentLevel.onDestroyShip(bullet0,ship0);
	}
}
