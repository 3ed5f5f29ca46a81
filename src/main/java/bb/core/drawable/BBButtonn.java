/*
 * A clickable item that draws one of two textures: the on texture while activated, the off texture
 * otherwise. Clicks are passed to the delegate through onTapButton. The hit box takes its size
 * from the on texture.
 */
package bb.core.drawable;

import app.core.BB;

import bb.core.BBItem;
import bb.manager.BBGraphic;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class BBButtonn extends BBItem {

	private Sprite _theSpriteOn;
	private Sprite _theSpriteOff;
	private String _sNameOn;
	private String _sNameOff;
	private boolean _isActivated;

	public BBButtonn(int tag, String sOn, String sOff) {
		this.tag = tag;
		_sNameOn = sOn;
		_sNameOff = sOff;
		_isActivated = true;
		setup();
	}

	private void setup() {

		// Interactive
		isInteractive = true;

		// Create the 2 sprites
		_theSpriteOn = new Sprite(BBGraphic.getTexture(_sNameOn, -1));
		_theSpriteOff = new Sprite(BBGraphic.getTexture(_sNameOff, -1));

		// Only the on sprite sizes the hit box, so the off texture has no effect on where clicks
		// register.
		_hitBox.width = _theSpriteOn.getWidth();
		_hitBox.height = _theSpriteOn.getHeight();
	}

	public void doActivate() {
		_isActivated = true;
	}

	public void doDeactivate() {
		_isActivated = false;
	}

	public void render(float x, float y) {
		// Either sprite is placed at the item's position plus the parent offset.
		if (_isActivated) {
			_theSpriteOn.setPosition(this.x + x, this.y + y);
			_theSpriteOn.draw(BB.theBatch);
		} else {
			_theSpriteOff.setPosition(this.x + x, this.y + y);
			_theSpriteOff.draw(BB.theBatch);
		}
	}

	public void onClick() {
		// theDelegate must be set before the first click arrives.
		theDelegate.onTapButton(this);
	}

	public void onRollOver() {}

	public void onRollOut() {}

}
