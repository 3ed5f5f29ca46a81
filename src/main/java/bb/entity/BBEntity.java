/*
 * Base game entity that mirrors a physics body into pixel coordinates and draws an animation
 * there. Once the body b is assigned, onCreationComplete, and after it update on each frame, copy
 * the body's position and angle into pos, radian, angle, px and py. Render draws the animation
 * centred on px, py, using the half sizes from info. Colliding entities are kept as entity indices
 * and resolved through BB.LOGIC when looked up, as are the parent and the target.
 */
package bb.entity;

import app.core.BB;

import bb.core.drawable.BBAnimation;
import bb.entity.state.BBStateInfo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

public class BBEntity {

	public int 					index;
	public int 					incrementFrame;
	public Body					b;
	public Vector2				pos;
	public BBEntityInfo			info;
	public BBAnimation			theAnimation;
	public int					angle;
	public float				radian;
	public float				px;
	public float				py;
	public boolean 				mustUpdate;
	public boolean 				mustBeDestroyed;
	public boolean 				mustBeIndexed;
	public boolean 				isAlive;
	public boolean 				isHiddenForBlink;
	public boolean 				mustDie;
	
	public int playerIndex;
	public int targetEntityIndex;
	public int parentEntityIndex;

	protected ArrayList<Integer>_aCollidingEntities;
	
	public void destroy() {
		if (theAnimation != null) {
			theAnimation.destroy();
		}		
		_aCollidingEntities = null;
		pos = null;
		info = null;		
	}

	public BBEntity(BBEntityInfo i) {
		super();
		info = i;
		setup();
	}

	private void setup() {
		mustBeDestroyed = false;
		mustBeIndexed	= false;
		incrementFrame	= 0;
		isAlive			= true;
		isHiddenForBlink = false;
		_aCollidingEntities 	= new ArrayList<Integer>();
	}

	public void onCreationComplete() {
		pos = b.getPosition();		
		radian	= b.getAngle();
		// radians -> degrees
		angle	= (int)(radian * 57.29577951);

		// physics units -> pixels
		px = pos.x * BB.PTM_RATIO;
		py = pos.y * BB.PTM_RATIO;		
	}

	public void update() {
		
		pos = b.getPosition();
		radian = b.getAngle();
		angle = (int)(radian * 57.29577951);

		px = pos.x * BB.PTM_RATIO;
		py = pos.y * BB.PTM_RATIO;
		
		if (theAnimation != null) {
			theAnimation.update();
		}
		
	}

	public void switchToState(int iState) {
		// The state change is queued with this entity's index rather than applied here.
		BBStateInfo si = new BBStateInfo(iState);
		si.entityIndex = index;
		BB.STATE.addOneState(si);
	}

	protected void createAnimationAndSize(String sName, int index, int nbFrames) {
		theAnimation = new BBAnimation(sName, nbFrames, index);
		// The size must be copied into info before info.onCreationComplete runs, because that step
		// derives the half sizes that render uses for centring.
		info.w = theAnimation.w;
		info.h = theAnimation.h;
	}

	public void doAddCollide(BBEntity e) {
		// Each index is stored once, so a repeated contact does not add a second entry.
		if (_aCollidingEntities.indexOf(e.index) == -1) {
			_aCollidingEntities.add(e.index);
		}
	}

	public void doRemoveCollide(BBEntity e) {
		for (int i=0; i<_aCollidingEntities.size(); i++) {
			if (_aCollidingEntities.get(i) == e.index) {
				_aCollidingEntities.remove(i);
			}
		}
	}

	public BBEntity getOneCollidingEntityByType(int type) {
		BBEntity e;
		for (int i=0; i<_aCollidingEntities.size(); i++) {
			e = BB.LOGIC.getEntityAtIndex(_aCollidingEntities.get(i));
			// Returns the first match in the order the contacts were added, or null if none
			// matches.
			if (e.info.type == type) {
				return e;
			}
		}
		return null;
	}
	
	public BBEntityMovable getParentEntity() {
		return (BBEntityMovable) BB.LOGIC.getEntityAtIndex(parentEntityIndex);
		
	}
	
	public BBEntity getTargetEntity() {
		return BB.LOGIC.getEntityAtIndex(targetEntityIndex);
	}
	
	public void render() {
		if (!isHiddenForBlink) {
			theAnimation.refresh(px-info.w2, py-info.h2, angle);
		}
	}


}
