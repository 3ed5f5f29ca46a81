/*
 * Routes physics contact-begin and contact-end callbacks to the current level's event handlers.
 * Each public entry point orders the two entities by type priority and passes them to a private
 * dispatcher. That dispatcher matches the ordered pair of types against a fixed set of
 * combinations and casts both entities to their concrete classes. Pairs that match no combination
 * do nothing, and a single lazily created instance is shared.
 */
package app.logic;

import app.core.BB;
import app.core.E;
import app.entity.ground.Ground;
import app.entity.hero.Hero;
import app.entity.loot.Loot;
import app.entity.monster.Monster;
import app.entity.pet.Pet;
import app.entity.projectile.Projectile;
import app.entity.sensor.Sensor;

import bb.entity.BBEntity;

public class Collisions {

	private static Collisions instance;

	/**
	 * Creates the instance on first call and then returns that same one every time.
	 */
	public static Collisions getInstance() {
		if (instance == null) {
			instance = new Collisions();
		}
		return instance;
	}

	private Collisions() {

	}

	public void doCollide(BBEntity e1, BBEntity e2) {
		if (e1 == null || e2 == null) {
			return;
		}
		// Priority is hero, pet, projectile, loot: a monster touching a projectile becomes
		// doContact(projectile, monster). Pairs with none of these types are ignored.
		int type1 = e1.info.type;
		int type2 = e2.info.type;

		// the entity with the higher priority type is passed first
		if (type1 == E.HERO) {
			doContact(e1, e2);
		} else if (type2 == E.HERO) {
			doContact(e2, e1);
		} else if (type1 == E.PET) {
			doContact(e1, e2);
		} else if (type2 == E.PET) {
			doContact(e2, e1);
		} else if (type1 == E.PROJECTILE) {
			doContact(e1, e2);
		} else if (type2 == E.PROJECTILE) {
			doContact(e2, e1);
		} else if (type1 == E.LOOT) {
			doContact(e1, e2);
		} else if (type2 == E.LOOT) {
			doContact(e2, e1);
		}
	}

	/**
	 * Contact-end uses its own priority of sensor, then pet, so sensor-versus-hero becomes
	 * doLeave(sensor, hero). Pairs with neither type are ignored.
	 */
	public void doLeaveCollide(BBEntity e1, BBEntity e2) {
		if (e1 == null || e2 == null) {
			return;
		}
		int type1 = e1.info.type;
		int type2 = e2.info.type;

		if (type1 == E.SENSOR) {
			doLeave(e1, e2);
		} else if (type2 == E.SENSOR) {
			doLeave(e2, e1);
		} else if (type1 == E.PET) {
			doLeave(e1, e2);
		} else if (type2 == E.PET) {
			doLeave(e2, e1);
		}
	}

	/**
	 * e1 is always the higher-priority entity. A matching pair calls one event with both entities
	 * cast. For hero-versus-loot the event takes the loot first, and any other second type falls
	 * through without an event.
	 */
	private void doContact(BBEntity e1, BBEntity e2) {
		switch (e1.info.type) {
		case E.PROJECTILE:
			switch (e2.info.type) {
			case E.MONSTER:
				BB.LOGIC.currentLevel.theEvents.bulletsVsMonster(
						(Projectile) e1, (Monster) e2);
				break;
			}
			break;
		case E.LOOT:
			switch (e2.info.type) {
			case E.GROUND:
				BB.LOGIC.currentLevel.theEvents.lootVsGround((Loot) e1,
						(Ground) e2);
				break;
			}
			break;
		case E.HERO:
			switch (e2.info.type) {
			case E.LOOT:
				BB.LOGIC.currentLevel.theEvents.lootVsHero((Loot) e2,
						(Hero) e1);
				break;
			case E.SENSOR:
				BB.LOGIC.currentLevel.theEvents.sensorVsHero((Sensor) e2,
						(Hero) e1);
				break;
			}
			break;
		case E.PET:
			switch (e2.info.type) {
			case E.LOOT:
				BB.LOGIC.currentLevel.theEvents.petVsLoot((Pet) e1,
						(Loot) e2);
				break;
			}
			break;
		}
	}

	/**
	 * Handles only pet-leaves-loot and sensor-leaves-hero, and every other ordered pair ends
	 * without a call.
	 */
	private void doLeave(BBEntity e1, BBEntity e2) {
		switch (e1.info.type) {
		case E.PET:
			switch (e2.info.type) {
			case E.LOOT:
				BB.LOGIC.currentLevel.theEvents.petLeaveLoot((Pet) e1,
						(Loot) e2);
				break;
			}
			break;
		case E.SENSOR:
			switch (e2.info.type) {
			case E.HERO:
				BB.LOGIC.currentLevel.theEvents.sensorLeaveHero((Sensor) e1,
						(Hero) e2);
				break;
			}
			break;
		}
	}
}
