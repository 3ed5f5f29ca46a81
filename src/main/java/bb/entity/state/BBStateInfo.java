/*
 * Describes a requested state: its type and the index of the target entity.
 */
package bb.entity.state;

public class BBStateInfo
{
	public int	entityIndex;
	public int	type;

	public BBStateInfo(int type)
	{
		this.type = type;
		this.setup();
	}

	private void setup()
	{

	}

}
