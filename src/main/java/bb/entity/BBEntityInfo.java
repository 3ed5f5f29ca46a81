/*
 * Holds the settings an entity is built from: body and fixture parameters, size, start position
 * and angle, and free-purpose values. The defaults are density 1, friction 0.1 and restitution 0.
 */
package bb.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class BBEntityInfo {

	public int				type;
	public int				subType;
	public BodyDef.BodyType bodyType;
	public int				shapeType;
	public int				zIndex;
	public float			density;
	public float			friction;
	public float			restitution;
	public int				w;
	public int				h;
	public int				w2;
	public int				h2;
	public int				initialPositionX;
	public int				initialPositionY;
	public int				initialAngle;
	public int				groupIndex;
	public boolean 			isSensor;
	public boolean 			isBullet;
	public float 			valueFloat1;
	public float 			valueFloat2;
	public int 				valueInt1;
	public int 				valueInt2;
	public float[]			customArray;
	
	public BBEntityInfo(int iType, int iSubtype) {
		super();

		type	= iType;
		subType	= iSubtype;
		setup();
	}

	private void setup() {
		density = 1;
		friction = .1f;
		restitution = 0;
		isSensor = false;
		isBullet = false;
	}

	public void onCreationComplete() {
		// Half sizes are truncated, so a width of 15 gives a w2 of 7.
		w2 = (int) (w * .5);
		h2 = (int) (h * .5);
	}
	
	
	
	
	
}
