/*
 * Spawns scripted monster formations through the inherited addMonster, on one side of the screen.
 * Ships entering from the left start at negative x with angle 0 and positive speed. Ships entering
 * from the right start at 768 or beyond with angle -180 and negative speed. A mini wave is a fixed
 * three-ship arrow, and a special wave lays out level0 ships as a line, a zig-zag or a V.
 */
package app.logic.level;

import app.core.E;
import app.core.U;
import app.shop.MySpecial;

import bb.logic.level.BBLevelFactory;

public class LevelFactory extends BBLevelFactory
{
	//===================================================================
	public LevelFactory()
	{
		setup();
	}
	//===================================================================
	private void setup()
	{
	}
	//===================================================================
	public void addOneMiniWave(int player0)
	{
		// Three MONSTER_TURBO ships in an arrow, one leading and two trailing 16 above and below.
		// On the right side they are mirrored with angle -180 and speed -100.
		int y0 = 280;
		if  (Math.random() < 0.5)
		{
			addMonster(E.MONSTER_TURBO,-32      ,y0     , 0,100.0f);
			addMonster(E.MONSTER_TURBO,-64      ,y0-16*1, 0,100.0f);
			addMonster(E.MONSTER_TURBO,-64      ,y0+16*1, 0,100.0f);
		}
		else
		{
			addMonster(E.MONSTER_TURBO,800      ,y0     ,-180,-100.0f);
			addMonster(E.MONSTER_TURBO,800+32   ,y0-16*1,-180,-100.0f);
			addMonster(E.MONSTER_TURBO,800+32   ,y0+16*1,-180,-100.0f);
		}
	}
	//===================================================================
	public void addOneSpecialWave(int type0,int level0,int player0)
	{
		int  ship_type = 0;
		int  y0        = 0;
		int  y         = 0;
		int  i   = 0;
		int  x       = 0;
		int  speed     = 0;
		int  vx        = 0;
		int  angle        = 0;
	
	
		boolean isComingFromLeft = false;
		boolean isGoingDown = true;
	
		// An even coin flip picks the entry side; the V pattern sets its own side for each half.
		if (U.RANDOM_INT(0,100) < 50){isComingFromLeft = true;} else {isComingFromLeft = false;}
	
		switch (type0)
		{
			case MySpecial.WAVE_LINE_HORIZONTAL :// line
			{
				y0 = 230+0;
				ship_type = E.MONSTER_SPECIAL_WAVE;
		 		speed = 10; 
	 			for (i=0;i < level0;++i)
	 			{
					// Ships are spaced 32 apart off-screen, so with level0 5 from the left x runs
					// 0, -32, -64, -96, -128 and they enter in a queue.
					x          = (isComingFromLeft)	? (i*-32) : (i*32+768);
					y          = y0;
					vx	= (isComingFromLeft)	? (speed) : (-speed);
					angle		= (isComingFromLeft) ? 0   :-180;
					addMonster(ship_type,x,y, angle,vx);
				}			
			}
			break;
			case MySpecial.WAVE_ZIG_ZAG :// line wave
			{
				y0 = 230-10;
				ship_type = E.MONSTER_SPECIAL_WAVE;
		 		speed = 10; 
				isGoingDown = true;
				y        = y0;
	 			for (i=0;i < level0;++i)
	 			{
					x        = (isComingFromLeft) ? (i*-32)		: (i*32+768);
					vx	= (isComingFromLeft) ? (speed)		: (-speed);
					angle	= (isComingFromLeft) ? 0   		:-180;
					addMonster(ship_type,x,y,angle,vx);
		
					// y moves 32 per ship and turns around above 270 or below 170. From 220 the
					// ships sit at 220, 252, 284, 252, 220, 188, 156, 188 and so on.
					if (isGoingDown){y+=32;} else {y-=32;}
		
	
					if (y > 270)   {isGoingDown = false;}
					if (y < 170)   {isGoingDown = true;}
				}
			}
			break;
			case MySpecial.WAVE_CROSS :// V
			{
	 			ship_type = E.MONSTER_SPECIAL_WAVE;
		 		speed = 10; 
				// The start height depends on level0: 284 up to 30, 314 up to 40 and 344 above.
				// Each ship then sits 10 higher than the one before, so the first ship of each
				// half is at y0-10.
				y0 = (level0 <=20) ? (284+0) : (level0 <=30) ? (284+0) : (level0 <=40) ? (284+30) : (284+60);
				y  = y0;
	 			// Each half gets level0/2 ships by integer division, so level0 7 gives 3 per side
	 			// and 6 in all. Both halves climb from the same y0 and mirror each other.
	 			for (i   =0;i < level0/2;++i)
	 			{
					isComingFromLeft	= true;
					x          = (isComingFromLeft) ? (i*-32)	: (i*32+768);
					y         -= 10;
					vx	  = (isComingFromLeft) ? (speed)	: (-speed);
					addMonster(ship_type,x,y,(isComingFromLeft) ? 0 : -180,vx);
				}			
				y  = y0;
	 			for (i=0;i < level0/2;++i)
	 			{
					isComingFromLeft	= false;
					x          = (isComingFromLeft) ? (i*-32)	: (i*32+768);
					y         -= 10;
					vx	  = (isComingFromLeft) ? (speed)	: (-speed);
					addMonster(ship_type,x,y,(isComingFromLeft) ? 0 : -180,vx);
				}			
			}
			break;
		}
	}
}
