/*
 * Turns an effect type and an optional position and velocity into the parameters one emitter
 * needs. These are the sprite name and frames, item count, start and speed ranges, lifetime,
 * damping, gravity and the box that looping items stay in. setup first sets defaults, then one
 * switch case overrides them per type. An unlisted type keeps nbItems at 0 and sAnim null, so its
 * emitter creates no items.
 */
package bb.particule;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class BBParticuleInfo
{
	 public int type;
	 public ArrayList<Integer> aFramesIndex;
	 public int zIndex;
	 public String sAnim;
	 public int sAnimIndex;
	 public boolean mustLoop;
	 /**
	  * Lifetime in frames for non-looping items; -1 by default because looping items never count
	  * down.
	  */
	 public int nbFrames;
	 public int deltaNbFrames;
	 /**
	  * Multiplies item velocity every frame; 1 means no slowdown.
	  */
	 public float damping;
	 public float x0;
	 public float y0;
	 public float deltaX0;
	 public float deltaY0;
	 public float vx;
	 public float vy;
	 public float deltaVx;
	 public float deltaVy;
 	 public int nbItems;
 	 public float gravityX;
 	 public float gravityY;
 	 /**
 	  * Bounds of the box a looping item must stay inside before it is sent back to its start.
 	  */
 	 public int xMin;
 	 public int yMin;
 	 public int xMax;
 	 public int yMax;
 	 public boolean mustFlotte;
 	 public boolean isReverseX;
	
	/**
	 * Launch position and velocity, read only by the explosion and firework cases.
	 */
	private   Vector2 _p;
	private   Vector2 _v;
	
	public BBParticuleInfo( int type, Vector2 p, Vector2 v )
	{
		this.type = type;
		_p = p;
		_v = v;
		
		setup();
	}
	
	private void setup()
	{
		aFramesIndex = new ArrayList<Integer>();
		zIndex = 0;
		nbFrames = -1;
		damping = 1f;
		xMin = - 10000;
		yMin = - 10000;
		xMax = + 10000;
		yMax = + 10000;
		deltaVx = 0;
		deltaVy = 0;
		isReverseX = false;
		
		switch( type )
		{
			case BBParticule.CLOUD:
				sAnim = "nuage";
				sAnimIndex = 0;
				zIndex = 1;
				mustLoop = true;
				x0 = 768;
				// Clouds start in [284, 334) vertically and drift left at 0.375 to 1.125 per
				// frame, restarting once x < -100.
				y0 = 284; // 768 * 0.37;
				deltaX0 = 768;
				deltaY0 = 50;
				vx = - 0.75f;
				vy = 0;
				deltaVx = - 0.75f;
				deltaVy = 0;
				nbItems = 5;
				gravityX = 0;
				gravityY = 0;
				xMin = - 100;
				break;
				
			case BBParticule.RAIN:
				zIndex = 1;
				sAnim = "rain";
				sAnimIndex = - 1;
				mustLoop = true;
 				x0 = 0;
				y0 = 384;
				deltaX0 = 1536;
				deltaY0 = 384;
				// Chosen once per info, so all fifty drops share one velocity; deltaVx and deltaVy
				// stay 0.
				vx = (float)( - Math.random() );
				vy = (float)( Math.random() );
				nbItems = 50;
				gravityX = - 1;
				gravityY = - 3;
				// Emitter gravity moves drops 1 left and 3 down per frame; a drop restarts when y
				// falls below 54.
				yMin = 54;
				break;
				
			case BBParticule.EXPLOSION:
				zIndex = 1;
				sAnim = "particuleExplosionSmall";
				sAnimIndex = - 1;
				mustLoop = false;
				nbFrames = 200;
				deltaNbFrames = 20;
				nbItems = 15;
				// _p is read without a null check, unlike _v, so these cases need a position.
				x0 = _p.x;
				y0 = _p.y;
				deltaX0 = 0;
				deltaY0 = 0;
				if ( _v == null ) _v = new Vector2();
				// Example: v = (10, 5) gives vx 9 and vy 4, then each item adds up to ±2 on each
				// axis.
				vx = (float)( _v.x * 0.9 );
				vy = 3 + (float)( _v.y * 0.2 );
				// After 200 frames, 0.995^200 ≈ 0.37 of the launch speed remains.
				damping = 0.995f;
				deltaVx = 4;
				deltaVy = 4;
				gravityX = 0;
				gravityY = - 3;
				xMin = - 100;
				mustFlotte = true;
				break;
				
			case BBParticule.EXPLOSION_MEGA:
				zIndex = 1;
				sAnim = "particuleExplosionSmall";
				sAnimIndex = - 1;
				mustLoop = false;
				nbFrames = 400;
				deltaNbFrames = 20;
				nbItems = 50;
				x0 = _p.x;
				y0 = _p.y;
				deltaX0 = 0;
				deltaY0 = 0;
				if ( _v == null ) _v = new Vector2();
				vx = (float)( _v.x * 0.9 );
				vy = (float)( _v.y * 0.2 ) + 4;
				damping = 0.995f;
				deltaVx = 4;
				deltaVy = 4;
				gravityX = 0;
				gravityY = - 3;
				xMin = - 100;
				mustFlotte = true;
				break;
				
			case BBParticule.MONSTER:
				sAnim = "monster_1";
				sAnimIndex = 0;
				zIndex = 1;
				mustLoop = true;
				x0 = - 768;
				y0 = 320;
				// Negative spread places monsters in (-2304, -768] horizontally and (160, 320]
				// vertically, moving right at 2 to 4 per frame.
				deltaX0 = - 1536;
				deltaY0 = - 160;
				vx = 3;
				vy = 0;
				deltaVx = 2;
				deltaVy = 0;
				nbItems = 3;
				gravityX = 0;
				gravityY = 0;
				xMin = - 3072;
				xMax = 3072;
				break;
				
			case BBParticule.MONSTER_REVERSE:
				sAnim = "monster_1";
				sAnimIndex = 0;
				// Flips each sprite horizontally; start x spans [1536, 3072) and speed runs from
				// -2 to -4, mirroring MONSTER.
				isReverseX = true;
				zIndex = 1;
				mustLoop = true;
				x0 = 1536;
				y0 = 320;
				deltaX0 = 1536;
				deltaY0 = - 160;
				vx = - 3;
				vy = 0;
				deltaVx = - 2;
				deltaVy = 0;
				nbItems = 3;
				gravityX = 0;
				gravityY = 0;
				xMin = - 3072;
				xMax = 3072;
				break;

			case BBParticule.FIREWORK:
				zIndex = 1;
				sAnim = "particuleFirework";
				// Ten frame indices 0 to 9; the emitter gives each item a random one at a random
				// scale.
				aFramesIndex.add( 0 );
				aFramesIndex.add( 1 );
				aFramesIndex.add( 2 );
				aFramesIndex.add( 3 );
				aFramesIndex.add( 4 );
				aFramesIndex.add( 5 );
				aFramesIndex.add( 6 );
				aFramesIndex.add( 7 );
				aFramesIndex.add( 8 );
				aFramesIndex.add( 9 );
				
				mustLoop = false;
				nbFrames = 120;
				// Lifetime 120 ± 60, so sparks die after about 60 to 180 frames.
				deltaNbFrames = 120;
				nbItems = 70;
				x0 = _p.x;
				y0 = _p.y;
				deltaX0 = 0;
				deltaY0 = 0;
				if ( _v == null ) _v = new Vector2();
				vx = (float)( _v.x * 0.9 );
				vy = 3 + (float)( _v.y * 0.2 );
				damping = 0.995f;
				deltaVx = 4;
				deltaVy = 4;
				gravityX = 0;
				gravityY = - 3;
				xMin = - 100;
				mustFlotte = true;
				break;
		}
		
	}
	
}
