/*
 * Keeps active BBRepeatItem timers and advances each once per update. Each item calls back its
 * caller on schedule and removes itself once its delays are used up. BBShakeItem schedules its
 * steps through this list.
 */
package bb.manager;

import app.core.ICallbackable;

import bb.core.BBItem;

import java.util.ArrayList;

public class BBRepeat 
{

	private ArrayList<BBRepeatItem> _aItems ;
	
	public BBRepeat ()
	{
		setup ();
	}
	
	private  void setup ()
	{
		_aItems = new  ArrayList<BBRepeatItem>();
	}
	
	public void reset ()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBRepeatItem item = _aItems.get(a);
			item.destroy();
		}
		
		_aItems = new  ArrayList<BBRepeatItem>();
	}
	
	
	public void update ()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBRepeatItem item = _aItems.get(a);
			item.update();
			// An item that removed itself leaves its slot to the next one, which must not be
			// skipped.
			if (a < _aItems.size() && _aItems.get(a) != item) a--;
		}
	}
	
	public void addRepeat (int type, ICallbackable caller, BBItem targetItem, ArrayList<Integer> aTimes, ArrayList<Integer> aValues)
	{
		
		// The item is built before it is added, so its first delay is already loaded.
		BBRepeatItem item = new BBRepeatItem (type, caller, targetItem, aTimes, aValues);
		
		_aItems.add(item);
		return ;
	}
	
	public void removeItem (BBRepeatItem item)
	{
		_aItems.remove(item);
	}
	
	public void doRemoveSpecificItem(BBItem item)
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBRepeatItem purgeItem = _aItems.get(a);
			// Matched by reference; a-- keeps the index on the element that slid into the removed
			// slot.
			if (purgeItem.theItem == item)
			{
				_aItems.remove(purgeItem);
				a--;
			}
		}
	}

}
