/*
 * Fires a callback on its caller after each delay in a list of frame counts. It takes the delays
 * one at a time from the front of the list it was given and unregisters from BB.REPEAT when none
 * remain.
 */
package bb.manager;

import app.core.BB;
import app.core.ICallbackable;

import bb.core.BBItem;

import java.util.ArrayList;

public class BBRepeatItem 
{
	public int type;
	/**
	 * The caller's list itself is stored and consumed in place by nextItem.
	 */
	private ArrayList<Integer> _aTimes;
	private ArrayList<Integer> _aValues;
	
	private int _currentFrameIndex;
	private int _currentFrameMax;
	
	private ICallbackable _theCaller; // the "thing" that created the repeat 
	public  BBItem theItem;
	
	private int _currentRepeatIndex;
	
	public void destroy ()
	{
		_theCaller = null;
		_aTimes = null;
		_aValues = null;
	}
	
	public BBRepeatItem (int type, ICallbackable caller, BBItem item, ArrayList<Integer> aTimes, ArrayList<Integer> aValues)
	{
		this.type = type;
		this.theItem = item;
		_theCaller = caller;
		_aTimes = aTimes;
		_aValues = aValues;
		
		setup (); // end constructor 
	}
	
	private  void setup ()
	{
		_currentFrameIndex = 0;
		
		nextItem ();
	}
	
	public void update ()
	{
		// Incrementing before comparing means a delay of 0 or 1 fires on the first update. With
		// times [3, 5], the callback fires on updates 3 and 8, then the item removes itself.
		_currentFrameIndex++;
		
		if (_currentFrameIndex >= _currentFrameMax) 
		{
			_currentFrameIndex = 0;
			
			doTrigger ();
			nextItem ();
		}
		
		
	}
	
	private void doTrigger ()
	{
		// The same aValues list is passed on every trigger.
		_theCaller.callbackRepeat (type, theItem, _aValues);
	}
	
	private void nextItem ()
	{
		if (_aTimes.size() > 0)
		{
			_currentFrameMax = _aTimes.remove(0);
		}else
		{
			BB.REPEAT.removeItem (this);
		}
	}
	
	
	
}
