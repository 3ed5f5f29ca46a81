/*
 * Simulates and draws a single particle. update adds gravity and damping to the velocity and moves
 * x, y by it, then copies them into the drawn position _p with an optional circular wobble. A
 * looping item is sent back to its start when it leaves its box; any other item counts down
 * increment until it is dead. render places the sprite at _p.
 */
package bb.particule;

import app.core.BB;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public class BBParticuleItem
{
	public    int type;
	public    float x0;
	public    float y0;
	public    float x;
	public    float y;
	public    float vx;
	public    float vy;
	public    boolean mustLoop;
	public    float gravityX;
	public    float gravityY;
	public    int increment;
	public    boolean isDead;
	public    float damping;
	public    int xMin;
	public    int yMin;
	public    int xMax;
	public    int yMax;
	public    boolean mustFlotte;
	
	private   Sprite _theSprite;

	/**
	 * Drawn position; stays (0,0) until the first update and is nulled by destroy, after which
	 * update and render must not run.
	 */
	private   Vector2 _p;
	private   int _rand;
	
	public void destroy()
	{
		_p = null;
	}
	
	public BBParticuleItem()
	{
		setup();
	}
	
	private void setup()
	{
		_p = new Vector2();
		isDead = false;
		gravityY = 0;
		gravityX = 0;
		// Phase offset from 0 to 99, so floating items don't wobble in step.
		_rand = (int) ( Math.random() * 100 );
		reset();
	}
	
	public void reset()
	{
		x = x0;
		y = y0;
	}
	
	/****************************************************************************************************/
	
	public void update()
	{
		vx += gravityX;
		vy += gravityY;
		x += vx;
		y += vy;
		
		vx *= damping;
		vy *= damping;
		
		_p.x = x;
		_p.y = y;

		if ( mustFlotte )
		{
			// Circle of radius 3; for a dying item increment falls by one per frame, so the phase
			// shifts 0.05 rad a frame and a full turn takes about 126 frames.
			_p.x += (float)( Math.cos( ( increment + _rand ) * 0.05 ) * 3.0 );
			_p.y += (float)( Math.sin( ( increment + _rand ) * 0.05 ) * 3.0 );
		}
		
		if ( mustLoop )
		{
			if ( x < xMin || x > xMax || y < yMin || y > yMax )
			{
				reset();
			}
		}
		else
		{
			increment--;
			// An item starting at 200 is marked dead on its 201st update.
			if ( increment < 0 )
			{
				isDead = true;
			}
		}
	}

	public void render()
	{
		_theSprite.setPosition( _p.x, _p.y );
		_theSprite.draw( BB.theBatch );
	}
	
	/****************************************************************************************************/
	
	public void doReverseX()
	{
		// Needs setTheSprite first; the emitter calls it after setting the sprite.
		_theSprite.setScale( -1, 1 );
	}
	
	/****************************************************************************************************/
	
	public void setTheSprite(Sprite s)
	{
		_theSprite = s;
	}
	
}
