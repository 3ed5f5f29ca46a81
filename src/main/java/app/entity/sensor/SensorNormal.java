/*
 * On each update the sensor snaps onto its parent entity with zero offset, so it follows that
 * entity.
 */
package app.entity.sensor;

import bb.entity.BBEntityInfo;

public class SensorNormal extends Sensor {

	public SensorNormal(BBEntityInfo info) {
		super(info);

		setup();
	}
	
	private void setup() {
	}
	
	@Override
	public void update() {
		super.update();
		
		doStickToEntity(getParentEntity(), 0, 0);
	}
	
}
