/*
 * Draws a horizontal bar whose width is a fraction of a fixed maximum. The bar is a 1x1 texture of
 * the given color, stretched. refreshWithPc sets the bar's size, and render draws it only while
 * visible.
 */
package bb.core.drawable;

import app.core.BB;

import bb.core.BBItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BBGauge extends BBItem {

	private Sprite _theSprite;

	private int _w;
	private int _h;
	private Color _color;

	private int _currentWidth;
	private int _currentHeight;
	private float _pc;

	public BBGauge(int width, int height, Color color) {
		_w = width;
		_h = height;
		_color = color;
		setup();
	}

	private void setup() {
		createTheSprite();
	}

	private void createTheSprite() {

		// A single pixel is enough, since the sprite is stretched to the bar's size.
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA4444);
		pixmap.setColor(_color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();

		_theSprite = new Sprite(texture);
	}

	public void onResizeApp() {
		// The old texture is released before a new one is built. The new sprite starts at the
		// texture's 1x1 size until refreshWithPc runs again.
		_theSprite.getTexture().dispose();
		createTheSprite();
	}

	public void refreshWithPc(float pc) {
		_pc = pc;
		// Security
		if (_pc < 0) {
			_pc = 0;
		}
		// The width is _w times the fraction, truncated. For example, _w 200 and pc 0.375 give 75.
		// Only negative fractions are raised to 0.
		_currentWidth = (int) (_w * _pc);
		_currentHeight = _h;
		_theSprite.setSize(_currentWidth, _currentHeight);
	}

	public void render(float x, float y) {

		if (visible) {
			_theSprite.setPosition(this.x + x, this.y + y);
			_theSprite.draw(BB.theBatch);
		}

	}

}
