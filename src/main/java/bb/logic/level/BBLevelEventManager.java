/*
 * Queues level event infos and fires them all on the next update.
 */
package bb.logic.level;

import app.core.E;

import java.util.ArrayList;

public class BBLevelEventManager
{
	private ArrayList<BBLevelEventInfo>	_aItems;

	public BBLevelEventManager()
	{
		this.setup();
	}

	private void setup()
	{
		this._aItems = new ArrayList<BBLevelEventInfo>();
	}

	public void update()
	{
		// The size is read again on every pass, so events added while triggering run in this same
		// pass before the queue is replaced.
		for (int i = 0; i < this._aItems.size(); i++) {
			BBLevelEvent event = E.getEventWithInfo(this._aItems.get(i));
			event.doTrigger();
		}
		this._aItems = new ArrayList<BBLevelEventInfo>();
	}

	public void addEvent(BBLevelEventInfo i)
	{
		this._aItems.add(i);
	}

}
