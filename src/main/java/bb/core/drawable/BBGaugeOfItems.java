/*
 * Draws a row of identical copies of one image. Only the first refreshNbItems count of them are
 * shown, each spaced by the image width plus padding. The copies are created once in setup, and
 * the count starts at 0.
 */
package bb.core.drawable;

import app.core.BB;

import bb.core.BBItem;
import bb.manager.BBGraphic;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;

public class BBGaugeOfItems extends BBItem {

	private String _sName;
	private int _frameIndex;
	private int _nbItems;
	private ArrayList<Sprite> _aItems;
	private int _dw;
	private int _padding;
	private int _nbItemsVisible;

	public BBGaugeOfItems(String sName, int frameIndex, int nb, int padding) {
		_sName = sName;
		_frameIndex = frameIndex;
		_nbItems = nb;
		_padding = padding;
		setup();
	}

	private void setup() {
		_aItems = new ArrayList<Sprite>();
		for (int i=0; i<_nbItems; i++) {
			Sprite s = new Sprite(BBGraphic.getTexture(_sName, _frameIndex));
			_aItems.add(s);
			// The step between copies is the padding plus the image width. Padding 4 and width 20
			// give a step of 24, which places copy 2 at x+48.
			_dw = (int) (_padding + s.getWidth());
		}
		refreshNbItems(0);
	}
	
	public void refreshNbItems(int nb) {
		// Values at or above the number of copies show all of them. Values of 0 or less show none.
		_nbItemsVisible = nb;
	}

	public void render(float x, float y) {

		if (visible) {
			
			for (int i=0; i<_aItems.size(); i++) {
				if (i < _nbItemsVisible) {
					Sprite s = _aItems.get(i);
					s.setPosition(this.x + x + (_dw * i), this.y + y);
					s.draw(BB.theBatch);
				}
			}

		}

	}

}
