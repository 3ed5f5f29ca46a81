/*
 * Pause overlay: a black layer at 0.8 alpha with two centred white lines of text, created hidden;
 * a mouse-down seen in updateView toggles the director's pause.
 */
package bb.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBPanel;
import bb.core.drawable.BBLayerColored;
import bb.core.drawable.BBText;

public class BBPanelPause extends BBPanel {
	
	private int _incrementBlink;
	private boolean _mustBlink;
	private BBLayerColored _theBlack;


	public  BBPanelPause(int type) {
		super(type);
		setup();
	}
	private void setup() {
		this._xShow = 0;
		this._yShow = 0;
		this._xHide = 0;
		this._yHide = 0;
		
		_theBlack = addOneLayedColored(0,0,768,384,E.COLOR_BLACK);
		_theBlack.setAlpha(0.8f);
		
		BBText item1 = addOneText(384,230,"GAME PAUSED",E.FONT_8BIT,E.COLOR_WHITE,2);
		item1.doCenterX();
		
		BBText item2 = addOneText(384,190,"TAP TO RESUME",E.FONT_8BIT,E.COLOR_WHITE);
		item2.doCenterX();

		
		// The overlay is created hidden.
		doHideDirect();
	
	}

	@Override
	public void updateView() {
		if(BB.INPUT.getIsMouseDown()) {

			BB.DIRECTOR.togglePause();
		}
	}
	@Override
	public void reset() {

		
	}


}
