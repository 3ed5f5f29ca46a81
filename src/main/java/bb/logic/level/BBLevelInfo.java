/*
 * A level descriptor holding index, type and w, h dimensions.
 */
package bb.logic.level;

public class BBLevelInfo
{
	public int	index;
	public int	type;
	public int	w;
	public int	h;

	public BBLevelInfo(int type)
	{
		this.type = type;
		this.setup();
	}

	private void setup()
	{

	}

}
