/*
 * Keeps a list of BBBlinkItem entries, at most one per BBItem, and advances each entry once per
 * update call; each entry toggles its item's visible flag on a frame counter. An entry ends by
 * removing itself through BB.BLINK.removeItem, through doRemoveBlinkForSpecificItem, or through
 * reset, which destroys every entry.
 */
package bb.manager;

import bb.core.BBItem;

import java.util.ArrayList;

/**
 * Something to make objects blinking !
 *
 */
public class BBBlink 
{
	private ArrayList<BBBlinkItem> _aItems ;
	
	public BBBlink ()
	{
		setup ();
	}
	
	private void setup()
	{
		_aItems = new  ArrayList<BBBlinkItem>();
	}
	
	public void reset ()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBBlinkItem item = _aItems.get(a);
			item.destroy();
		}
		_aItems = new  ArrayList<BBBlinkItem>();
	}
	
	public void update ()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBBlinkItem item = _aItems.get(a);
			item.update();
		}
	}
	
	/**
	 * A second request for an item that is already blinking is ignored, so the first timing stays
	 * in force.
	 */
	public void doBlink (BBItem theItem, int nbFrames, int nbFramesBetweenBlink)
	{
		boolean isAlreadyBlinking = getIsAlreadyBlinking (theItem);
		if (!isAlreadyBlinking)
		{
			BBBlinkItem item = new BBBlinkItem (theItem, nbFrames, nbFramesBetweenBlink);
			_aItems.add(item);
		}
	}
	
	public void doBlinkForever (BBItem theItem, int nbFramesBetweenBlink)
	{
		boolean isAlreadyBlinking = getIsAlreadyBlinking (theItem);
		if (!isAlreadyBlinking)
		{
			// A frame count of -1 is what BBBlinkItem reads as endless blinking.
			BBBlinkItem item = new BBBlinkItem (theItem, -1, nbFramesBetweenBlink);
			_aItems.add(item);
		}
	}
	
	public void removeItem (BBBlinkItem item)
	{
		_aItems.remove(item);
	}
	
	public void doRemoveBlinkForSpecificItem (BBItem item)
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBBlinkItem blink = _aItems.get(a);
			if (blink.getTheItem() == item)
			{
				// The item is forced visible so that one caught in its hidden phase is not left
				// invisible.
				item.visible = true;
				_aItems.remove(blink);
			}
		}
	}
	
	/**
	 * Entries are matched by reference, not by equals.
	 */
	private boolean  getIsAlreadyBlinking (BBItem item)
	{
		boolean found = false; 
		for (int a=0; a<_aItems.size(); a++)
		{
			BBBlinkItem blink = _aItems.get(a);
			if (blink.getTheItem() == item)
			{
				found = true;
				break;
			}
		}
		return found;
	}

}
