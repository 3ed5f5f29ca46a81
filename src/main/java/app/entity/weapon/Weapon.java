/*
 * Base weapon type that adds nothing to the engine's weapon class.
 */
package app.entity.weapon;

import bb.entity.BBEntityInfo;
import bb.entity.BBWeapon;

public class Weapon extends BBWeapon {

	public Weapon(BBEntityInfo info) {
		super(info);

		setup();
	}

	private void setup() {

	}

}
