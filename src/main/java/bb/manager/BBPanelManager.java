/*
 * Holds the registered BBPanel list and forwards update, render, resize and scene-created events
 * to each panel in insertion order, so later panels draw on top. update reads the press flag and
 * pointer from BB.INPUT, so INPUT must update first in the frame, as BBDirector does.
 */
package bb.manager;

import app.core.BB;

import bb.core.BBPanel;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class BBPanelManager
{
	private ArrayList <BBPanel> _aItems;
	
	public BBPanelManager()
	{
		setup ();// end constructor
	}
	
	private void setup ()
	{
		_aItems = new  ArrayList<BBPanel>();
	}
	
	/**
	 * Each panel is destroyed before the list is replaced; BBDirector calls this on scene changes.
	 */
	public void resetAll()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBPanel panel = _aItems.get(a);
			panel.destroy();
		}
		
		_aItems = new  ArrayList<BBPanel>();
	}
	
	public void resetAllFocusIn()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBPanel panel = _aItems.get(a);
			panel.isFocus = true;
		}
	}
	
	public void onSceneCreated()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBPanel panel = _aItems.get(a);
			panel.onSceneCreated();
		}
		
	}
	
	public void onResizeApp()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBPanel panel = _aItems.get(a);
			panel.onResizeApp();
		}
		
	}
	
	public void update ()
	{
		// Read once so every panel sees the same press state this frame.
		boolean isMouseDown = BB.INPUT.getIsMouseDown();
		Vector2 pMouse = BB.INPUT.getMouse();
		
		for (int a=0; a<_aItems.size(); a++)
		{
			BBPanel panel = _aItems.get(a);
			panel.update(pMouse, isMouseDown);
		}
	}
	public void render ()
	{
		for (int a=0; a<_aItems.size(); a++)
		{
			BBPanel panel = _aItems.get(a);
			panel.render();
		}
	}
	
	public BBPanel addOnePanel (BBPanel panel)
	{
		_aItems.add(panel);
		return panel;
	}
	
	public BBPanel getPanel (int type)
	{
		// Returns the first panel of that type; a later panel with the same type is never returned
		// here.
		for (int a=0; a<_aItems.size(); a++)
		{
			BBPanel panel = _aItems.get(a);
			if (panel.type == type)
			{
				return panel;
			}
		}
		return null;
	}
	
}
