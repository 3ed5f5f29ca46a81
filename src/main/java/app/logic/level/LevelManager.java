/*
 * Maps a game mode to a new level object built around a fresh BBLevelInfo for that mode.
 */
package app.logic.level;

import app.core.E;
import app.logic.level.sub.LA0;
import app.logic.level.sub.LP0;

import bb.logic.level.BBLevel;
import bb.logic.level.BBLevelInfo;
import bb.logic.level.BBLevelManager;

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
		// Every call builds a new level info and a new level; nothing is reused between calls.
		BBLevelInfo levelInfo = new BBLevelInfo(levelType);
	
		switch (levelType)
		{
			// Only MODE_ARCADE and MODE_PVP build a level; any other type returns null.
			case E.MODE_ARCADE  :  {res = new LA0(levelInfo); }break;
			case E.MODE_PVP  :  {res = new LP0(levelInfo); }break;
		}
		return res;
	}
}
