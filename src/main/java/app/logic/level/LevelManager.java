package app.logic.level;

import app.logic.level.sub.LA0;
import app.logic.level.sub.LP0;

import bb.logic.level.BBLevel;
import bb.logic.level.BBLevelInfo;
import bb.logic.level.BBLevelManager;

/**
 * Maps a level type to the level object built for it.
 */
public class LevelManager extends BBLevelManager
{
	//===================================================================
	public LevelManager()
	{
		setup();
	}
	//===================================================================
	private void setup()
	{
	}
	//===================================================================
	@Override
	public BBLevel getOneLevel(int levelType,int level)
	{
		BBLevel res = null;
		BBLevelInfo levelInfo = new BBLevelInfo(levelType);
	
		switch (levelType)
		{
			// Only types 100 and 101 build a level; any other type returns null.
			case 100  :  {res = new LA0(levelInfo); }break;
			case 101  :  {res = new LP0(levelInfo); }break;
		}
		return res;
	}
}
