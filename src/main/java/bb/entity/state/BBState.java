/*
 * A behaviour state for one entity, run by BBStateManager. The manager calls onEnter when it
 * creates the state, update once per active tick, and onExit when the state is replaced. It then
 * drops the state once mustBeDestroyed is set. The enter, exit and callback hooks are empty here.
 */
package bb.entity.state;

import app.core.ICallbackable;

import bb.core.BBItem;
import bb.entity.BBEntityMovable;

import java.util.ArrayList;

public class BBState implements ICallbackable
{
	public BBStateInfo				info;
	public BBEntityMovable			e;
	public String					title;
	/**
	 * Counts update calls since the state was created, starting from zero.
	 */
	protected int					_incrementFrame;
	public boolean					mustBeDestroyed;

	public void						destroy()
	{
		this.e = null;
		this.info = null;
	}

	public BBState(BBStateInfo info, BBEntityMovable e)
	{

		this.info = info;
		this.e = e;
		this.setup();
	}

	private void setup()
	{
		this.mustBeDestroyed = false;
		this._incrementFrame = 0;
	}

	public void onEnter()
	{
	}

	public void onExit()
	{
	}

	public void update()
	{
		this._incrementFrame++;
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

}
