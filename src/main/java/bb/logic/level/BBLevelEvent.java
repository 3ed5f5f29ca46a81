/*
 * One level event built from its info; doTrigger does nothing here.
 */
package bb.logic.level;

public class BBLevelEvent
{
	public BBLevelEventInfo	info;

	public BBLevelEvent(BBLevelEventInfo info)
	{
		this.info = info;
		this.setup();
	}

	private void setup()
	{

	}

	public void doTrigger()
	{

	}

}
