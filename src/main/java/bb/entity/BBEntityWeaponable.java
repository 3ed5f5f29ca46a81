/*
 * Movable entity that owns weapons and updates each of them after its own update. BBWeapon.doShoot
 * passes each projectile a weapon fires to onShoot.
 */
package bb.entity;

import app.core.E;
import app.entity.projectile.Projectile;

import java.util.ArrayList;

public class BBEntityWeaponable extends BBEntityMovable {

	private ArrayList<BBWeapon> _aWeapons;
	
	public BBEntityWeaponable(BBEntityInfo i) {
		super(i);
		setup();
	}

	private void setup() {
		_aWeapons 			= new ArrayList<BBWeapon>();
	}
	
	@Override
	public void update() {
		super.update();
		
		for (int i=0; i<_aWeapons.size(); i++) {
			_aWeapons.get(i).update();
		}

	}
	
	public void addOneWeapon(BBEntityInfo i) {
		BBWeapon w;
		
		w = E.getWeaponWithInfo(i);
		// index and playerIndex must be set before weapons are added, because the weapon copies
		// them at this point.
		w.parentEntityIndex = index; 
		w.playerIndex = playerIndex;
		_aWeapons.add(w);
		
		
	}

	public void onShoot(Projectile e) { }
}
