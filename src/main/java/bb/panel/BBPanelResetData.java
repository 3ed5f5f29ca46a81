/*
 * Confirmation dialog for resetting player data, made of a dimming layer, a centred background
 * image, Yes and No image buttons and a question text, created hidden. doShowConfirm shows it and
 * replaces the question. In onTapButton both choices clear panel focus and hide the dialog, and
 * Yes also resets the data, gives focus back to the hero status panel and records a tracking
 * event.
 */
package bb.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBPanel;
import bb.core.drawable.BBButtonn;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBLayerColored;
import bb.core.drawable.BBText;

public class BBPanelResetData extends BBPanel  {
	

	private BBButtonn _btnNo;
	private BBButtonn _btnYes;
    private BBText _tQuestion;
	private int _incrementBlink;
	private boolean _mustBlink;
	private BBLayerColored _theBlack;

	
	public BBPanelResetData(int type) {
		super(type);
		setup();
		
	}
	private void setup() {

		_theBlack = addOneLayedColored(0,0,768,384,E.COLOR_BLACK);
		_theBlack.setAlpha(0.8f);

		BBImage bg =addOneImage("panelConfirm",0,0);
		
		this._xShow = 0;
    	this._yShow = 0;
    	this._xHide = 0;
    	this._yHide = 0;
		
		// The buttons and text below are placed from bg.x and bg.y, so the background has to be
		// centred before they are added.
		bg.doCenterInTheWorld();
		
		// adj shifts all three controls together; 0 keeps them where they are laid out.
		int adj = 0;
		
		// The third argument is the tag onTapButton switches on.
		_btnNo = addOneButtonImageWithExtraSizeHitBox((int)(bg.x+100+adj),(int)(bg.y+26+adj),E.BTN_NO,"btnNo","btnNo",15);

		// The last argument, 15, is the extra hit-box size beyond the image.
		_btnYes = addOneButtonImageWithExtraSizeHitBox((int)(bg.x+220+adj),(int)(bg.y+26+adj),E.BTN_YES,"btnYes","btnYes",15);

        _tQuestion = addOneText((int)(bg.x+183+adj),(int)(bg.y+77+adj),"ARE YOU SURE ?",E.FONT_VISITOR,E.COLOR_BLACK);
        _tQuestion.doCenterX();

		doHideDirect();
		
	
	}
	@Override
	public void onTapButton(BBButtonn btn) {
		switch(btn.tag) {
			//YES
			case E.BTN_YES:
				// Focus is reset before the data reset, then the hero status panel gets focus back,
				// before the dialog hides.
				BB.PANEL.resetAllFocusIn();
                BB.PLAYER.resetDataFormConfirmPanel();
                BB.PANEL.getPanel(E.PANEL_HERO_STATUS).onFocusIn();
				doHideDirect();
                BB.RESOLVER.doTrackEvent("config","reset_data_confirmed","scene_menu",0);
				break;
			//NO
			case E.BTN_NO:
				BB.PANEL.resetAllFocusIn();
				doHideDirect();
				break;
		}
	}

    public void doShowConfirm(String question) {
        doShowDirect();
        // The question replaces whatever was shown last, which starts as "ARE YOU SURE ?".
        _tQuestion.refreshWithText(question);
    }


}
