/*
 * Base drawable holding a position, alpha, visibility and the batch taken from BB.theBatch at
 * construction; render only turns the parent offset plus its own position into an integer point
 * and draws nothing itself.
 */
package bb.core;

import app.core.BB;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.awt.Point;

public class BBItemDrawable {
	
	public float 			x;
	public float 			y;
	public float 			alpha;
	public boolean 			visible;
	public SpriteBatch		batch;
	
	private 			Point _p;
	
	public void destroy() {
		batch = null;
	}
	
	public BBItemDrawable() {
		setup();
	}
	
	private void setup() {
		x 					= 0;
		y 					= 0;
		alpha 				= 1;
		batch 				= BB.theBatch;
		visible 			= true;
		_p = new Point();
	}
	
	// RENDER
	public void render(float _xP, float _yP) {
		if (visible) {
			_p.x = (int)(x + _xP);
			_p.y = (int)(y + _yP);
		}
	}
	
}
