/*
 * Creates entities by filling a BBEntityInfo and passing it to the physics world. It does this
 * either at once, returning the entity, or delayed, returning nothing. The role helpers map game
 * data onto the generic slots: player index, size, speed, boss type or loot data go into
 * valueInt1, valueInt2 or valueFloat1.
 */
package bb.logic.level;

import app.core.BB;
import app.core.E;
import app.entity.hero.Hero;

import bb.entity.BBEntity;
import bb.entity.BBEntityInfo;

public class BBLevelFactory
{
	public BBLevelFactory()
	{
		this.setup();
	}

	private void setup()
	{
	}

	// // GENERICS ////////////////////////////////////////////////////////////////////////////////
	public BBEntity addOneEntityWithInfo(BBEntityInfo info)
	{
		return BB.WORLD_PHYSICS.addItem(info);
	}

	public BBEntity addOneEntity(int type, int subType, int x, int y, int angle)
	{
		BBEntityInfo info = new BBEntityInfo(type, subType);
		info.initialPositionX = x;
		info.initialPositionY = y;
		info.initialAngle = angle;
		return this.addOneEntityWithInfo(info);
	}

	public BBEntity addOneEntityWithValues(int type, int subType, int x, int y, int angle, int valueInt1, int valueInt2, float valueFloat1, float valueFloat2, float[] customArray)
	{
		BBEntityInfo info = new BBEntityInfo(type, subType);
		info.initialPositionX = x;
		info.initialPositionY = y;
		info.initialAngle = angle;
		info.valueInt1 = valueInt1;
		info.valueInt2 = valueInt2;
		info.valueFloat1 = valueFloat1;
		info.valueFloat2 = valueFloat2;
		info.customArray = customArray;
		return this.addOneEntityWithInfo(info);
	}

	public void addOneEntityWithValuesDelayed(int type, int subType, int x, int y, int angle, int valueInt1, int valueInt2, float valueFloat1, float valueFloat2, float[] customArray)
	{
		BBEntityInfo info = new BBEntityInfo(type, subType);
		info.initialPositionX = x;
		info.initialPositionY = y;
		info.initialAngle = angle;
		info.valueInt1 = valueInt1;
		info.valueInt2 = valueInt2;
		info.valueFloat1 = valueFloat1;
		info.valueFloat2 = valueFloat2;
		info.customArray = customArray;
		// The entity is not available here, which is why addMonster and addBoss go through this
		// path and return null.
		BB.WORLD_PHYSICS.addItemDelayed(info);
	}

	// // REAL DEAL ////////////////////////////////////////////////////////////////////////////

	public BBEntity addHero(int subType, int x, int y, int angle, int playerIndex)
	{
		return this.addOneEntityWithValues(E.HERO, subType, x, y, angle, playerIndex, 0, 0, 0, null);
	}

	public BBEntity addGrabber(int subType, int x, int y, int angle, int playerIndex)
	{
		// The hero for playerIndex must already exist, since its index is read next to link the
		// pet to it.
		BBEntity e = this.addOneEntityWithValues(E.PET, subType, x, y, angle, playerIndex, 0, 0, 0, null);
		Hero eParent = BB.LOGIC.getHeroAtPlayerIndex(playerIndex);
		e.parentEntityIndex = eParent.index;
		return e;
	}

	public BBEntity addGround(int w, int h)
	{
		// The ground is centred at half its size, with w and h stored in valueInt1 and valueInt2;
		// w = 800 and h = 600 place it at 400, 300.
		return this.addOneEntityWithValues(E.GROUND, E.GROUND_NORMAL, (int) (w * 0.5), (int) (h * 0.5), 0, w, h, 0, 0, null);
	}

	public BBEntity addMonster(int subType, int x, int y, int angle, float vx)
	{
		// The horizontal speed vx is stored in valueFloat1.
		this.addOneEntityWithValuesDelayed(E.MONSTER, subType, x, y, angle, 0, 0, vx, 0, null);
		return null;
	}

	public BBEntity addBoss(int bossType, int x, int y, int angle)
	{
		// Bosses are MONSTER entities of subtype MONSTER_BOSS; bossType travels in valueInt1.
		this.addOneEntityWithValuesDelayed(E.MONSTER, E.MONSTER_BOSS, x, y, angle, bossType, 0, 0, 0, null);
		return null;
	}

	public BBEntity addLoot(int subType, int x, int y, int angle, int lootType, int lootLevel)
	{
		// lootType and lootLevel are stored in valueInt1 and valueInt2.
		return this.addOneEntityWithValues(E.LOOT, subType, x, y, angle, lootType, lootLevel, 0, 0, null);
	}

	public BBEntity addOneSensorToEntity(BBEntity eParent, int w)
	{
		// The sensor starts 100 units further along y than the parent, after its position is
		// truncated to int. A parent at 12.7, 40.2 gives 12, 140; w is stored in valueInt1.
		BBEntity e = this.addOneEntityWithValues(E.SENSOR, E.SENSOR_NORMAL, (int) eParent.px, (int) eParent.py + 100, 0, w, 0, 0, 0, null);
		e.parentEntityIndex = eParent.index;
		return e;
	}

}
