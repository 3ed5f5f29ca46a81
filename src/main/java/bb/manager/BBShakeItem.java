/*
 * Shakes one BBItem sideways. It schedules its moves on BB.REPEAT at construction and turns each
 * repeat callback into a BB.TWEEN move around the starting point. A final callback puts the item
 * back at its saved position and removes this entry from BB.SHAKE.
 */
package bb.manager;

import app.core.BB;
import app.core.ICallbackable;

import bb.core.BBItem;

import java.util.ArrayList;
import java.util.Arrays;

public class BBShakeItem implements ICallbackable
{
	public final static int CALLBACK_STEP = 0;
	public final static int CALLBACK_END = 1;
	
	
	public BBItem theItem;
	private int _nbFrames;
	private float _x0;
	private float _y0;
	private boolean _isGoingRight;
	private int _nbMovements;
	private int _amplitude;
	
	
	public void destroy ()
	{
		theItem = null;
	
	}
	
	public BBShakeItem  (BBItem item, int nbFrames, int nbMovements, int amplitude)
	{
		theItem = item;
		_nbFrames = nbFrames;
		_nbMovements = nbMovements;		
		_amplitude = amplitude;
		setup();// end constructor
	}
	
	private void setup()
	{
		_isGoingRight = false;
		// Saved once, so every swing is measured from the start and the end callback can restore
		// it after the tweens.
		_x0 = theItem.x; // save x0
		_y0 = theItem.y; // save y0
		
		// launch all animation using repeat
		int delay = 0;
		// Example: 3 movements of 4 frames schedule steps after 0, 4 and 8 frames and the end
		// after 12.
		for (int a=0; a<_nbMovements; a++)
		{
			// shake item
			BB.REPEAT.addRepeat (CALLBACK_STEP,this, theItem, new ArrayList<Integer>(Arrays.asList(delay)), new ArrayList<Integer>(Arrays.asList(1)));
			delay += _nbFrames;
		}
		// reset item and delete this instance
		BB.REPEAT.addRepeat (CALLBACK_END, this, theItem, new ArrayList<Integer>(Arrays.asList(delay)), new ArrayList<Integer>(Arrays.asList(1)));
	}
	
	@Override
	public void callbackRepeat(int type, BBItem item, ArrayList<Integer> aValues)
	{
		switch (type) 
		{
			case CALLBACK_STEP:

				if (_isGoingRight)
				{
					// Steps alternate sides, starting left because _isGoingRight begins false;
					// each tween lasts _nbFrames, the same as the gap between steps.
					BB.TWEEN.xy(this, item, _nbFrames, _x0+_amplitude, _y0);
					
				}else
				{
					BB.TWEEN.xy(this, item, _nbFrames, _x0-_amplitude, _y0);
				
				}
				_isGoingRight = !_isGoingRight;
				break;
				
			case CALLBACK_END:
				
				// Position is set directly, overriding where the last tween left the item.
				theItem.x = _x0;
				theItem.y = _y0;
				BB.SHAKE.removeItem(this);
				break;
				
			default:
				break;
				
		}
	}

	@Override
	public void callbackTweenOnShow(BBItem item)
	{
		
	}

	@Override
	public void callbackTweenOnHide(BBItem item)
	{
		
	}

	@Override
	public void callbackOnDone(BBItem item)
	{
		
	}
	

}
