/*
 * Draws a solid rectangle of one color at a fixed size, made by stretching a 1x1 texture. An alpha
 * can be set to fade it. onResizeApp releases the texture and rebuilds it at the same size.
 */
package bb.core.drawable;

import app.core.BB;

import bb.core.BBItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BBLayerColored extends BBItem {

	private int _w;
	private int _h;
	private Sprite _theSprite;
	private Color _color;

	private int _currentWidth;
	private int _currentHeight;
	private float _pc;
	private float _step;
	private boolean _isHidding;
	private boolean _isShowing;
	private boolean _mustUpdateAlpha;
	private float _alpha;
	private boolean _isFinished;

	public BBLayerColored(int width, int height, Color color) {
		_w = width;
		_h = height;
		_color = color;
		_alpha = 1;
		setup();
	}

	private void setup() {
		createTheSprite();
	}

	private void createTheSprite() {

		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA4444);
		pixmap.setColor(_color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();

		_theSprite = new Sprite(texture);
		// The size is applied here, so rebuilding after a resize restores the full width and
		// height.
		_theSprite.setSize(_w, _h);
	}

	public void onResizeApp() {
		// Disposing the old texture first keeps each rebuild from leaving the previous one
		// allocated.
		_theSprite.getTexture().dispose();
		createTheSprite();
	}

	public void render(float x, float y) {

		if (visible) {

			_theSprite.setPosition(this.x + x, this.y + y);

			// At alpha 1 the plain draw is used. Any other value goes through the alpha overload,
			// so 0.5 draws the layer half transparent.
			if (_alpha != 1) {
				_theSprite.draw(BB.theBatch, _alpha);
			} else {
				_theSprite.draw(BB.theBatch);
			}

		}

	}

	public void setAlpha(float n) {
		_alpha = n;
	}

}
