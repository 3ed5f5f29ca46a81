/*
 * Draws a bar chart. refreshWithValues keeps the list it is given and rebuilds one colored bar per
 * value, each scaled against the largest value. Bars run left to right, each _w wide with 2 pixels
 * between them. Nothing is drawn before the first values arrive, and onResizeApp rebuilds the bars
 * from the kept list.
 */
package bb.core.drawable;

import app.core.BB;

import bb.core.BBItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;

public class BBGraph extends BBItem {
	
	private int _nb;
	private int _w;
	private int _h;
	private Color _color;
	/**
	 * Holds the list passed to refreshWithValues by reference, so later changes to that list
	 * appear at the next rebuild.
	 */
	private ArrayList<Integer> _aValues;
	private ArrayList<Sprite> _aGraphBars;
	
	private int _currentWidth;
	private int _currentHeight;
	private float _pc;
	private float _step;
	private boolean _isHidding;
	private boolean _isShowing;
	private boolean _mustUpdateAlpha;
	private float _alpha;
	private boolean _isFinished;
	
	public BBGraph(int nb, int width, int height, Color color) {
		_nb = nb;
		_w = width;
		_h = height;
		_color = color;
		_alpha = 1;
		setup();
	}
	
	private void setup() {	}
	
	private void addOneGraphBar(int height) {
		
		// Each bar gets its own 1x1 texture, stretched to _w by the bar height.
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA4444);
		pixmap.setColor(_color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		
		Sprite s = new Sprite(texture);
		s.setSize(_w, height);
		
		_aGraphBars.add(s);
		
	}
	
	public void onResizeApp() {
		drawAllBars();
	}
	
	public void render(float x, float y) {
		
		if (visible && _aGraphBars != null) {
		
			for (int i=0; i<_aGraphBars.size(); i++) {
				Sprite s = _aGraphBars.get(i);
				// Bar i starts at (_w+2)*i. With _w 10, bar 3 starts at x+36.
				s.setPosition(this.x + x + ((_w+2) * i), this.y + y);
				s.draw(BB.theBatch);
			}
		
		}
		
	}
	
	public void refreshWithValues(ArrayList<Integer> aValues) {
		_aValues = aValues;
		drawAllBars();
	}
	
	private void drawAllBars() {
		if (_aValues != null) {
			// Find the highest value
			int max = 0;
			for (int i=0; i<_aValues.size(); i++) {
				int value = _aValues.get(i);
				if (value > max) {
					max = value;
				}
			}
			// One bar per value, scaled to the highest one; the old bars' textures are released
			if (_aGraphBars != null) {
				for (int i=0; i<_aGraphBars.size(); i++) {
					_aGraphBars.get(i).getTexture().dispose();
				}
			}
			_aGraphBars = new ArrayList<Sprite>();
			for (int i=0; i<_aValues.size(); i++) {
				int value = _aValues.get(i);
				// The height is _h*value/max, truncated. With _h 100, values 5 and 10 give 50 and
				// 100. If every value is 0, 0/0 is NaN and the int cast gives bars of height 0. An
				// empty list gives no bars.
				int hBar = (int) (_h * ((float) value / (float) max));
				addOneGraphBar(hBar);
			}
		}
	}
	
	public void setAlpha(float n) {
		_alpha = n;
	}
	
	@Override
	public void destroy() {

		super.destroy();
		
		_aValues = null;
		_aGraphBars = null;
	}	
}
