/*
 * A full-size colored curtain that fades in or out and shows a loading label. doShow and doHide
 * set the direction and step size. Each render draws the curtain and then advances its alpha.
 * After a fade-in completes, update waits a few calls and then notifies BB.DIRECTOR.onRideauShown
 * once.
 */
package bb.core.drawable;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BBRideau extends BBItem {

	private int _w;
	private int _h;
	private Sprite _theSprite;
	private Color _color;
	private float _alpha;
	private int _incrementFinish;

	private int _currentWidth;
	private int _currentHeight;
	private float _pc;
	private float _step;
	private boolean _isHidding;
	private boolean _isShowing;
	private boolean _mustUpdateAlpha;
	private BitmapFont _tLoading;
	private boolean _isFinished;

	public BBRideau(int width, int height, Color color) {
		_w = width;
		_h = height;
		_color = color;
		setup();
	}

	private void setup() {
		
		createTheSprite();

		// The curtain starts fully transparent and not drawn until doShow or doHide.
		_alpha = 0;
		visible = false;
		_isShowing = false;
		_isHidding = false;
		_step = 0.05f;
		_incrementFinish = 0;

		// Loading text
		String sName = "b04_08";
		_tLoading = new BitmapFont(Gdx.files.internal("font/" + sName + ".fnt"), Gdx.files.internal("font/" + sName + ".png"), false);
		_tLoading.setColor(E.COLOR_WHITE);
		// The label is drawn at twice the font's size.
		_tLoading.getData().setScale(2);
	}

	private void createTheSprite() {

		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA4444);
		pixmap.setColor(_color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();

		_theSprite = new Sprite(texture);
		_theSprite.setSize(_w, _h);
	}

	public void onResizeApp() {
		_theSprite.getTexture().dispose();
		createTheSprite();
	}

	public void doShow() {
		_isShowing = true;
		_isHidding = false;
		_isFinished = false;
		_alpha = 0;
		visible = true;
		// Fading in from 0 at 0.04 per render takes about 25 renders.
		_step = 0.04f;
		_incrementFinish = 0;
	}

	/**
	 * Alpha is not reset, so a fade-out starts from the current value. From 1 at 0.06 per step, it
	 * takes about 17 renders.
	 */
	public void doHide() {
		_isShowing = false;
		_isHidding = true;
		_isFinished = false;
		visible = true;
		_step = 0.06f;
	}

	@Override
	public void update() {
		if (_isFinished) {
			_incrementFinish++;
			// _isFinished is set in updateAlpha, which render calls. The notification comes on the
			// third update after the fade-in ends, and only once per doShow.
			if (_incrementFinish > 2) {
				_incrementFinish = 0;
				_isFinished = false;
				BB.DIRECTOR.onRideauShown();
			}
		}
	}

	public void render(float x, float y) {

		if (visible) {
			_theSprite.setPosition(this.x + x, this.y + y);
			_theSprite.draw(BB.theBatch, _alpha);
			if (_alpha > 0.80f) {
				// The label uses fixed screen coordinates, not the curtain's position, and appears
				// only past 0.8 alpha.
				_tLoading.draw(BB.theBatch, "LOADING...", 658, 40);
			}
		}

		// Alpha changes after drawing on every render call, so the fade speed follows the render
		// rate.
		updateAlpha();

	}

	private void updateAlpha() {
		if (_isShowing) {
			_alpha += _step;
			if (_alpha >= 1) {
				_isShowing = false;
				// Clamping to exactly 1 stops overshoot before the finished flag is raised.
				_alpha = 1;
				_isFinished = true;
			}
		}
		else if (_isHidding) {
			_alpha -= _step;
			if (_alpha <= 0) {
				_isHidding = false;
				visible = false;
			}
		}
	}

}
