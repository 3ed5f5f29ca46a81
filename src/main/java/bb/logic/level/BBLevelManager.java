/*
 * Looks up levels by type and index; getOneLevel returns null for every request.
 */
package bb.logic.level;

public class BBLevelManager
{

	public BBLevelManager()
	{
		this.setup();
	}

	private void setup()
	{

	}

	public BBLevel getOneLevel(int type, int index)
	{
		return null;
	}

}
