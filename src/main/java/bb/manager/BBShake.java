/*
 * Registers at most one BBShakeItem per BBItem. The items drive themselves through BB.REPEAT and
 * BB.TWEEN, so update has no work, and each item removes itself when its end callback runs.
 */
package bb.manager;

import bb.core.BBItem;

import java.util.ArrayList;

/**
 * Something to make objects shake !
 *
 */
public class BBShake 
{
	private ArrayList<BBShakeItem> _aItems ;
	
	public BBShake ()
	{
		setup ();
	}
	
	private void setup()
	{
		_aItems = new  ArrayList<BBShakeItem>();
	}
	
	public void reset ()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBShakeItem item = _aItems.get(a);
			// Each item's reference to its BBItem is cleared before the list is replaced.
			item.destroy();
		}
		_aItems = new  ArrayList<BBShakeItem>();
	}
	
	public void update ()
	{
	}
	
	public void doAddOneShake (BBItem itemToShake, int nbFrames, int nbMovements, int amplitude)
	{
		 // Matched by reference; a second shake on an item already shaking is dropped.
		 boolean isAlreadyShaking = getIsAlreadyShaking (itemToShake);
		 if (!isAlreadyShaking)
		 {
			 BBShakeItem item= new BBShakeItem (itemToShake, nbFrames, nbMovements, amplitude);
			 _aItems.add(item);
		 }
	}
	
	public void removeItem (BBShakeItem item)
	{
		_aItems.remove(item);
	}
	
	private boolean getIsAlreadyShaking (BBItem itemToCheck)
	{
		boolean found = false;
		for (int a=0; a<_aItems.size(); a++)
		{
			BBShakeItem item= _aItems.get(a);
			if (item.theItem == itemToCheck)
			{
				found = true;
				break;
			}
		}
		return found;
	}

}
