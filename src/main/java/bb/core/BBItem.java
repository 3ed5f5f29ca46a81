/*
 * Base element for panel content: it holds a position, an anchor (x0, y0) recorded by p, a size, a
 * hit box and drawable children. BBPanel drives it through update, render and
 * isCollidingWithPoint, and the centring methods place x and y relative to the anchor.
 */
package bb.core;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class BBItem {
	
	public float 			x;
	public float 			y;
	/**
	 * The anchor is set by p, so call p before any centring method.
	 */
	public float			x0;
	public float 			y0;
	
	public int 				w;
	public int 				h;
	public float 			alpha;
	public boolean 			visible;
	public int				type;
	
	public boolean 			isRolledOver;
	public boolean 			isInteractive;
	
	public int 				zIndex;
	public int				tag;
	
	/**
	 * This class writes only the box's x and y; getWidth and getHeight read its width and height,
	 * not w and h.
	 */
	protected Rectangle 	_hitBox;
	public boolean			isExtraSizeHitBox;
	public int				extraSizeHitBox;
	
	protected ArrayList<BBItemDrawable> _aChildren;
	
	public BBItem				parent;
	public BBPanel				theDelegate;
	
	// DESTROY
	public void destroy() {
		// After destroy the child list is null, so render and removeAllChildren must not run
		// again.
		_aChildren = null;
		parent = null;
		theDelegate = null;
	}
	
	public BBItem() {
		setup();
	}
	
	private void setup() {
		x 		= 0;
		y 		= 0;
		w 		= 0;
		h 		= 0;
		alpha 	= 1;
		visible = true;
		
		isRolledOver 	= false;
		isInteractive 	= false;
		
		isExtraSizeHitBox = false;
		
		_aChildren = new ArrayList<BBItemDrawable>();
		_hitBox = new Rectangle();
	}
	
	public void onResizeApp() {
		
	}
	
	// UPDATE
	public void update() {
		
	}
	
	// RENDER
	public void render(float _xP, float _yP) {
		for (int i=0; i<_aChildren.size(); i++) {
			// Offsets add up: an item at x 10 inside a panel at x 100 hands its children 110.
			_aChildren.get(i).render(x + _xP, y + _yP);
		}
	}
	
	// CLICK EVENTS
	public void onClick() {
	}
	
	public void onRollOver() {
		
	}
	
	public void onRollOut() {
		
	}
	
	
	// CHILDREN
	public void removeAllChildren() {
		for (int i=0; i<_aChildren.size(); i++) {
			_aChildren.get(i).destroy();
		}
		_aChildren = new ArrayList<BBItemDrawable>();
	}
	
	
	// POSITION & ROTATION & SCALE
	public void refreshSizes() {
		_hitBox.x = (int)x;
		_hitBox.y = (int)y;
	}
	
	public void doCenter() {
		refreshSizes();
		// With x0 = 100 and w = 40, x becomes 80, which puts the anchor at the middle.
		x = x0 - w * .5f;
		y = y0 - h * .5f;
	}
	
	public void doReverseX() {
		
	}
	
	
	public void doRotate(float _rRotate) {
		
	}
	
	public void doScale(int _scale) {
		refreshSizes();
	}
	
	public void doCenterX() {
		refreshSizes();
		x = x0 - w * .5f;
	}
	
	public void doCenterRight() {
		refreshSizes();
		x = x0 - w;
	}
	
	// centers the item in the 768x384 world
	public void doCenterInTheWorld() {
		refreshSizes();
		x = 384f - w*.5f;
		y = 192f - h*.5f;
	}
	
	public void p(float _x, float _y) {
		x 	= _x;
		y 	= _y;
		x0 	= _x;
		y0 	= _y;
		
		// isCollidingWithPoint resets these from x and y through refreshSizes before any test.
		_hitBox.x += _x;
		_hitBox.y += _y;
	}
	
	public boolean isCollidingWithPoint(Vector2 _vP) {
		refreshSizes();
		
		if (isExtraSizeHitBox) {
			// Grows the box by extraSizeHitBox on every side: a 40x20 box with 10 becomes 60x40,
			// starting 10 lower in both x and y.
			Rectangle r = new Rectangle();
			r.width 	= _hitBox.width + extraSizeHitBox*2;
			r.height 	= _hitBox.height + extraSizeHitBox*2;
			r.x 		= _hitBox.x - extraSizeHitBox;
			r.y 		= _hitBox.y - extraSizeHitBox;
			
			return r.contains(_vP.x,_vP.y);
		}
		
		return _hitBox.contains(_vP.x,_vP.y);
	}
	
	public int getWidth() {
		return (int)_hitBox.width;
	}
	
	public int getHeight() {
		return (int)_hitBox.height;
	}
}
