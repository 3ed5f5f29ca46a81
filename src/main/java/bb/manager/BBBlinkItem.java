/*
 * Toggles one BBItem's visibility on a frame counter and, unless endless, makes it visible again
 * and unregisters from BB.BLINK once its frame budget is used up.
 */
package bb.manager;

import app.core.BB;

import bb.core.BBItem;

public class BBBlinkItem
{
	private int _increment;
	private int _nbFrames;
	private int _nbFramesBetweenBlink;
	private int _incrementFrameBetweenBlink;
	
	private BBItem _theItem;
	private boolean _isForever;
	
	public void destroy()
	{
		_theItem = null;
	}
	
	public BBBlinkItem(BBItem item, int nbFrames, int nbFramesBetweenBlink)
	{
		_theItem = item;
		_nbFrames = nbFrames;
		_isForever = (nbFrames == -1);
		_nbFramesBetweenBlink = nbFramesBetweenBlink;
		setup();// end constructor
	}
	
	private void setup()
	{
		_increment = 0;
		_incrementFrameBetweenBlink = 0;
	}
	
	public void update()
	{
		_incrementFrameBetweenBlink = _incrementFrameBetweenBlink + 1;
		// The flip happens once every nbFramesBetweenBlink+1 updates: with 2, the counter reaches
		// 3 on the third update and toggles.
		if ( _incrementFrameBetweenBlink > _nbFramesBetweenBlink )
		{
			_incrementFrameBetweenBlink = 0;
			_theItem.visible = !_theItem.visible ? true : false;
		}
		
		if ( !_isForever )
		{
			_increment = _increment + 1;	
			// With nbFrames 10, the tenth update shows the item and removes this entry.
			if ( _increment >= _nbFrames )
			{
				_theItem.visible = true;
				BB.BLINK.removeItem(this);
			}
		}
	}
	
	public BBItem getTheItem ()
	{
		return _theItem;
	}
	
}
