/*
 * Draws one line of bitmap text at the item's position plus an offset. The constructor loads the
 * font for the given type and applies the colour, refreshWithText stores the string and measures
 * it into w and h, and render then draws that stored string.
 */
package bb.core.drawable;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class BBText extends BBItem {

	public int			type;
	public Color		color;
	
	private float		_theScale;
	private BitmapFont 	_theLabel;
	private GlyphLayout	_theLayout = new GlyphLayout();
	private String		_tText;

	public BBText(int t, Color c) {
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
		// Each font type is a .fnt glyph description paired with a .png page of the same base name
		// under font/.
		_theLabel = new BitmapFont(Gdx.files.internal("font/"+sName+".fnt"), Gdx.files.internal("font/"+sName+".png"), false);
		setTheColor(color);
		
	}

	public void render(float iPlusX, float iPlusY) {
		if (visible) {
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

	/**
	 * Scale changes the font's data, so w and h keep the old size until refreshWithText measures
	 * again.
	 */
	public void setTheScale(float n) {
		_theScale			= n;
		_theLabel.getData().setScale(_theScale);
	}
}
