/*
 * Wraps a single sprite. The sprite is either a named texture from BBGraphic or, when the name is
 * empty, a white placeholder. Building the sprite also sets the hit box and w/h to the sprite's
 * size. refreshTheSprite replaces the image in place, and render draws it at the item position
 * plus the parent offset while visible.
 */
package bb.core.drawable;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.manager.BBGraphic;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BBImage extends BBItem {
	
	// BBImage will only DRAW basic sprite or image
	
	private Sprite _theSprite;
	private String _sName;
	private int _frameIndex;

	// Constructor
	public BBImage(String s, int frameIndex) {
		_sName = s;
		_frameIndex = frameIndex;
		setup();
	}

	// ///////////////////////////////
	// BLOCKS :: SETUP
	// ///////////////////////////////

	private void setup() {
		buildTheSprite();
	}
	
	/**
	 * The hit box and w/h are recomputed by buildTheSprite, so they follow the new image.
	 */
	public void refreshTheSprite(String s, int frameIndex) {
		// Only the placeholder owns its texture; named sprites share the atlas.
		if ("".equals(_sName)) {
			_theSprite.getTexture().dispose();
		}
		_sName = s;
		_frameIndex = frameIndex;
		_theSprite = null;
		buildTheSprite();
	}

	// ///////////////////////////////
	// BLOCKS :: RENDER
	// ///////////////////////////////
	
	public void render(float x, float y) {
		if (visible) {
			// The item position is added to the offset handed down by the parent.
			_theSprite.setPosition(this.x + x, this.y + y);
			_theSprite.draw(BB.theBatch);
		}
	}
	
	// ///////////////////////////////
	// BLOCKS :: UTILITIES
	// ///////////////////////////////

	public void doReverseX() {
		// Sets an absolute scale, so calling this again keeps the image mirrored rather than
		// flipping it back.
		_theSprite.setScale(-1, 1);
	}

	public void doRotate(float angle) {
		_theSprite.setRotation(angle);
	}

	// ///////////////////////////////
	// BLOCKS :: PRIVATE
	// ///////////////////////////////

	private void buildTheSprite() {
		if (!"".equals(_sName)) {
			_theSprite = new Sprite(BBGraphic.getTexture(_sName, _frameIndex));
		} else {
			// No name: white placeholder square
			Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA4444);
			pixmap.setColor(E.COLOR_WHITE);
			pixmap.fill();
			Texture texture = new Texture(pixmap);
			pixmap.dispose();
			_theSprite = new Sprite(texture);
			// The 2x2 pixmap is stretched to 32x32, so the placeholder has a usable size and hit
			// box.
			_theSprite.setSize(32, 32);
		}
		// Set the hitbox
		_hitBox.width = _theSprite.getWidth();
		_hitBox.height = _theSprite.getHeight();
		w = (int) _hitBox.width;
		h = (int) _hitBox.height;
	}

}
