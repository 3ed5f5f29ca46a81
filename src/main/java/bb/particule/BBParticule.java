/*
 * Keeps the list of live particle emitters, ticks and draws them each frame, and throttles how
 * often new ones may start. Callers add emitters by effect type. Each update advances every
 * emitter and counts the frame, so addOneEmitter can refuse requests that come too close together.
 * An emitter calls removeOneEmitter once all its items are dead.
 */
package bb.particule;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class BBParticule
{
	public    static final int CLOUD = 0;
	public    static final int RAIN = 1;
	public    static final int EXPLOSION = 2;
	public    static final int EXPLOSION_MEGA = 3;
	public    static final int MONSTER = 4;
	public    static final int MONSTER_REVERSE = 5;
	public    static final int FIREWORK = 6;
	
	private   ArrayList<BBParticuleEmitter> _aItems;
	/**
	 * Counts update calls since the last emit request; addOneEmitter resets it to 0 whether or not
	 * it created an emitter.
	 */
	private   int _nbFramesBetweenEmittedParticules;
	
	public void destroy()
	{
		
	}
	
	public BBParticule()
	{
		setup();
	}
	
	private void setup()
	{
		reset();
		_nbFramesBetweenEmittedParticules = 0;
	}
	
	public void reset()
	{
		// Drops emitters without calling destroy on them, unlike removeAllEmiiters.
		_aItems = new ArrayList<BBParticuleEmitter>();
	}

	public void removeAllEmiiters()
	{
		for ( int i = 0; i < _aItems.size(); i++ )
		{
			BBParticuleEmitter item = _aItems.get(i);
			item.destroy();
		}
		_aItems = new ArrayList<BBParticuleEmitter>();
	}
	
	/****************************************************************************************************/
	
	public void update()
	{
		for ( int i = 0; i < _aItems.size(); i++ )
		{
			BBParticuleEmitter item = _aItems.get(i);
			item.update();
			// An emitter that removed itself leaves its slot to the next one, which must not be
			// skipped.
			if (i < _aItems.size() && _aItems.get(i) != item) i--;
		}
		
		// Advanced once per update, so after three updates the counter reaches 3 and the next
		// request passes the > 2 test.
		_nbFramesBetweenEmittedParticules++;
	}

	/****************************************************************************************************/

	public void render()
	{
		for ( int i = 0; i < _aItems.size(); i++ )
		{
			BBParticuleEmitter item = _aItems.get(i);
			item.render();
		}
	}
	
	/****************************************************************************************************/

	public void add( int type )
	{
		// Both vectors are (0,0); the extra update advances every emitter, the new one included,
		// by a frame and bumps the counter.
		addOneEmitter( new BBParticuleInfo( type, new Vector2(), new Vector2() ) );
		update();
	}
	
	public void addWithNoIncrementLimit( int type )
	{
		// Forces the counter past the > 2 check so this request always creates an emitter.
		_nbFramesBetweenEmittedParticules = 3; // No limit
		addOneEmitter( new BBParticuleInfo( type, new Vector2(), new Vector2() ) );
		update();
	}
	
	public void add( int type, Vector2 p, Vector2 v )
	{
		addOneEmitter( new BBParticuleInfo( type, p, v ) );
	}
	
	public void addWithNoIncrementLimit( int type, Vector2 p, Vector2 v )
	{
		_nbFramesBetweenEmittedParticules = 3; // No limit
		addOneEmitter( new BBParticuleInfo( type, p, v ) );
	}

	public void addOneEmitter( BBParticuleInfo info )
	{
		// Example: requests at counter 1 or 2 are refused, and each refusal restarts the count
		// from 0, so requests made every frame create nothing after the first.
		if ( _nbFramesBetweenEmittedParticules > 2 ) // Only one every 2 frames !!! (avoid to create to many particules)
		{
			BBParticuleEmitter item = new BBParticuleEmitter( info );
			_aItems.add( item );
		}
		
		_nbFramesBetweenEmittedParticules = 0;
	}
	
	public void removeOneEmitter( BBParticuleEmitter item )
	{
		// Called by an emitter from inside update; the index check in update keeps that loop in
		// step after this shrinks the list.
		_aItems.remove( item );
		item.destroy();
	}
}
