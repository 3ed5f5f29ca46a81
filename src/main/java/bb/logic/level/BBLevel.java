/*
 * A base level holding a factory, an events object, its info and an event manager. BBLogic drives
 * it through doBuild, onCreationComplete, onLevelStart, update, doLaunchGameOver and destroy.
 * Every hook is empty here except update.
 */
package bb.logic.level;

import app.core.ICallbackable;
import app.logic.level.LevelEvents;
import app.logic.level.LevelFactory;

import bb.core.BBItem;

import java.util.ArrayList;

public class BBLevel implements ICallbackable
{
	public LevelFactory				theFactory;
	public LevelEvents				theEvents;
	public BBLevelInfo				info;
	public BBLevelEventManager		theEventsManager;

	public void destroy()
	{
	}

	public BBLevel(BBLevelInfo info)
	{
		this.info = info;
		this.setup();
	}

	private void setup()
	{
		this.theEventsManager = new BBLevelEventManager();
		this.theFactory = new LevelFactory();
		this.theEvents = new LevelEvents();
	}

	@Override
	public void callbackRepeat(int n, BBItem e, ArrayList<Integer> aParas)
	{
	}

	@Override
	public void callbackTweenOnShow(BBItem e)
	{
	}

	@Override
	public void callbackTweenOnHide(BBItem e)
	{
	}

	@Override
	public void callbackOnDone(BBItem e)
	{
	}

	public void doBuild()
	{
	}

	public void doExit()
	{
	}

	public void onCreationComplete()
	{
	}

	public void onLevelStart()
	{

	}

	public void onLevelEnd()
	{
	}

	public void doLaunchGameOver()
	{
	}

	public void update()
	{

		// Runs, then clears, the level events queued since the previous tick.
		this.theEventsManager.update();

	}

}
