/*
 * Plain data for a level event. type picks the event, and the value fields, position, velocity and
 * parent index carry its parameters.
 */
package bb.logic.level;

public class BBLevelEventInfo
{
	public int		type;

	public int		valueInt1;
	public int		valueInt2;
	public int		valueInt3;

	public float	valueFloat1;
	public float	valueFloat2;

	public boolean	valueBool1;

	public float	px;
	public float	py;

	public float	vx;
	public float	vy;

	public int		parentEntityIndex;

	public BBLevelEventInfo(int type)
	{
		this.type = type;
	}

}
