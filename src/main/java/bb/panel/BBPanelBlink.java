/*
 * Full-screen flash: doLaunchBlink starts a countdown, and each updateView switches between a
 * black and a white 768x384 layer every three frames, hiding both when the count reaches zero.
 */
package bb.panel;

import app.core.E;

import bb.core.BBPanel;
import bb.core.drawable.BBLayerColored;

public class BBPanelBlink extends BBPanel {
	
	private int _incrementBlink;
	private boolean _mustBlink;
	private BBLayerColored _theBlack;
	private BBLayerColored _theWhite;
	public  BBPanelBlink(int type) {
		super(type);
		setup();
	}
	private void setup() {
		this._xShow = 0;
		this._yShow = 0;
		this._xHide = 0;
		this._yHide = 0;
		
		_theWhite = addOneLayedColored(0,0,768,384,E.COLOR_WHITE);
		_theBlack = addOneLayedColored(0,0,768,384,E.COLOR_BLACK);
		_theWhite.visible = false;
		_theBlack.visible = false;
		
	
	}
	@Override
	public void reset() {
		
	}

	public void doLaunchBlink(int nbFrames) {
		_mustBlink = true;
		_incrementBlink = nbFrames;
	}
	@Override
	public void updateView() {
		if(_mustBlink) {
			_incrementBlink--;
			if(_incrementBlink<=0) {
				_mustBlink = false;
				_theBlack.visible = false;
				_theWhite.visible = false;
			} else {
				// Trace for doLaunchBlink(12): at 9 the white layer shows, at 6 the black, at 3
				// the white, and at 0 both hide. In between, the last layer shown stays visible.
				if(_incrementBlink%6 == 0) {
					_theBlack.visible = true;
					_theWhite.visible = false;
				} else if(_incrementBlink%6 == 3) {
					_theBlack.visible = false;
					_theWhite.visible = true;
				}
			}
		}
	}

}
