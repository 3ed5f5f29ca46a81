/*
 * Samples the pointer once per update and maps it into 768x384 stage coordinates. A press is
 * reported only on the update where it began. A press can be cancelled, so it reads as not pressed
 * for the rest of that frame.
 */
package bb.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class BBInput 
{
	private Vector2 _pMouse;
	
	private boolean _isMouseDown;
	private boolean _isMouseDownCanceled;
	private boolean _hasBeenMouseUp;
	
	public BBInput ()
	{
		setup();// end constructor
	}
	
	private void setup()
	{
		
		_pMouse =  new Vector2();
		
		_isMouseDown = false;
		_isMouseDownCanceled = false;
		_hasBeenMouseUp = true;
		
	}
	
	public void update()
	{
		_isMouseDown = false;
		
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight(); 
		
		// screen size to stage size (768x384)
		float changeX = x/768f;
		float changeY = y/384f; 
		
		// Example: in a 1536x768 window, changeX and changeY are 2, so a touch at (100, 100) maps
		// to (50, 334); y is flipped because screen y grows downward.
		_pMouse.set (Gdx.input.getX()/changeX, 384f-Gdx.input.getY()/changeY);
		
		
		if (Gdx.input.justTouched())
		{
			if (!_isMouseDownCanceled)
			{
				_isMouseDown = true;
			}else
			{
				_isMouseDown = false;
				
			}
			_hasBeenMouseUp = false;
			
		}
		
		// A cancel lasts while the pointer stays down. It is cleared on the first update after
		// release that sees no new press.
		if (_hasBeenMouseUp) 
		{
			_isMouseDownCanceled = false;
		}	
		
		
		if (!Gdx.input.isTouched())
		{
			_hasBeenMouseUp = true;
		}	
	}
	
	
	public boolean getIsMouseDown()
	{
		return _isMouseDown;
	}
	public void doCancelMouseDown()
	{
		_isMouseDown = false;
		_isMouseDownCanceled = true;
	}
	
	
	public Vector2 getMouse()
	{
		return _pMouse;
	}
	public float getMouseX()
	{
		return _pMouse.x;
	}
	public float getMouseY()
	{
		return _pMouse.y;
	}
}
