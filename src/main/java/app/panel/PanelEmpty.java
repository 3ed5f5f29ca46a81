/*
 * A panel with no content: setup zeroes the inherited show and hide coordinates, and its other
 * methods do nothing.
 */
package app.panel;

import bb.core.BBItem;
import bb.core.BBPanel;

public class PanelEmpty extends BBPanel
{
	public PanelEmpty(int pCategory)
	{
		super(pCategory);
		setup();
	}

	private void setup()
	{
		_xShow = 0;
		_yShow = 0;
		_xHide = 0;
		_yHide = 0;
	}
	
	public void reset()
	{
		
	}
	
	public void updateView()
	{
		
	}

	public void callbackTweenOnHide(BBItem pItem)
	{
		
	}
}
