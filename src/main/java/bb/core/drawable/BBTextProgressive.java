/*
 * Reveals a string one letter at a time, with optional typing sounds and optional centring on its
 * position. doShowProgressiveText arms the reveal, and render calls update each time it runs.
 * Update advances one step whenever its frame counter passes the delay. When the whole string has
 * been shown, updating stops and the caller's callbackOnDone receives this object.
 */
package bb.core.drawable;

import app.core.BB;
import app.core.E;
import app.core.ICallbackable;

import bb.core.BBItem;
import bb.manager.BBSound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class BBTextProgressive extends BBItem {

	public int			type;
	public Color		color;

	private float		_theScale;
	private boolean 	_mustUpdate;
	private boolean		_mustSound;
	private boolean		_mustCenterX;
	private int			_currentLetterIndex;
	private int			_incrementFrame;
	private int			_nbFramesBetweenFrames;
	private BitmapFont 	_theLabel;
	private GlyphLayout	_theLayout = new GlyphLayout();
	private ICallbackable _theCaller;
	private String		_tText;
	private String		_theString;

	public BBTextProgressive(int t, Color c) {
		super();

		type				= t;
		color				= c;
		_theScale			= 1;
		setup();
	}

	private void setup() {
		String sName = "";
		// font type index -> font asset name
		switch(type) {
			case E.FONT_B04:		sName = "b04_08"; 		break;
			case E.FONT_B04_BIG:		sName = "b04_16"; 		break;
			case E.FONT_VISITOR:		sName = "visitor_10";	break;
			case E.FONT_VISITOR_BIG:		sName = "visitor_15";	break;
			case E.FONT_8BIT:		sName = "8bit_12";		break;
		}
		_theLabel = new BitmapFont(Gdx.files.internal("font/"+sName+".fnt"), Gdx.files.internal("font/"+sName+".png"), false);
		setTheColor(color);
	}
	
	
	public void update() {
		if (_mustUpdate) {
			_incrementFrame++;
			// With nbFramesBetweenFrame 2 the counter must reach 3, so a step happens every third
			// render call.
			if (_incrementFrame > _nbFramesBetweenFrames) {
				_incrementFrame = 0;
				showNextLetter();
			}
		}		
	}

	private void showNextLetter() {
		// The index runs from 0 up to the string length, so the first step shows an empty string
		// and the last shows all of it; for "Hi" the steps are "", "H", "Hi", and a fourth step
		// fires the callback.
		if (_currentLetterIndex <= _theString.length()) {
			String tTemp = _theString.substring(0, _currentLetterIndex);
			refreshWithText(tTemp);
			_currentLetterIndex ++;
			
			// Each step, including the empty first one, plays the typing sound with a 75 percent
			// chance when sound is on.
			if (_mustSound && Math.random() < .75) {
				BB.SOUND.playFx(BBSound.LETTER_TYPING);
			}
			
		}
		else {
			_mustUpdate = false;
			_theCaller.callbackOnDone(this);
		}
	}

	public void doShowProgressiveText(ICallbackable theCaller, String t, int nbFramesBetweenFrame, boolean mustSound, boolean mustCenterX) {
		_tText  = "";
		_theCaller = theCaller;
		_theString = t;
		_mustCenterX = mustCenterX;
		_mustSound = mustSound;
		_nbFramesBetweenFrames = nbFramesBetweenFrame;
		_mustUpdate = true;
		_incrementFrame = 0;
		_currentLetterIndex = 0;
	}

	public void render(float iPlusX, float iPlusY) {
		// Advancing happens before the visibility check, so hidden text keeps revealing.
		update();
		if (visible) {
			if (_mustCenterX) {
				_theLayout.setText(_theLabel, _tText);
				int wTemp = (int) _theLayout.width;
				int hTemp = (int) _theLayout.height;
				// The partial text is measured again on each frame, and both offsets are shifted
				// by half its width and half its height.
				iPlusX -= wTemp/2;
				iPlusY -= hTemp/2;
			}
			_theLabel.draw(BB.theBatch, _tText, x+iPlusX, y+iPlusY);
		}
	}

	public void refreshWithText(String t) {
		_tText		= t;
		_theLayout.setText(_theLabel, _tText);
		w	= (int) _theLayout.width;
		h	= (int) _theLayout.height;
	}

	public void setTheColor(Color c) {
		_theLabel.setColor(c);
	}

	public void setTheScale(float n) {
		_theScale			= n;
		_theLabel.getData().setScale(_theScale);
	}
}
