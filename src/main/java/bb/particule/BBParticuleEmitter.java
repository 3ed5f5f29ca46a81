/*
 * Builds a burst of particle items from one BBParticuleInfo and runs them until all are dead.
 * setup copies the info's values into each item, adds random spread and picks a sprite. update
 * steps each item, adds the emitter's gravity to its position and prunes dead items. When none
 * survive, it asks BB.PARTICULE to remove this emitter; render draws the items in list order.
 */
package bb.particule;

import app.core.BB;
import app.core.U;

import bb.manager.BBGraphic;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;

public class BBParticuleEmitter
{
	public    BBParticuleInfo info;
	public    void destroy()
	{
	}
	
	private   ArrayList<BBParticuleItem> _aItems;
	/**
	 * Gravity is added to item positions here rather than to item velocities, so it acts as a
	 * constant drift of gravityX, gravityY per frame.
	 */
	private   float _gravityX;
	private   float _gravityY;
	
	public BBParticuleEmitter( BBParticuleInfo info )
	{
		this.info = info;
		setup();
	}
	
	private void setup()
	{
		_gravityX = info.gravityX;
		_gravityY = info.gravityY;
		_aItems = new ArrayList<BBParticuleItem>();

		boolean isRandomImages = false;
		if ( info.aFramesIndex.size() > 0 ) isRandomImages = true;
		int nbRandomImages = 0;
		// Last valid index into aFramesIndex, e.g. 9 for the ten firework frames.
		if ( isRandomImages ) nbRandomImages = info.aFramesIndex.size() - 1;

		for ( int i = 0; i < info.nbItems; i++ )
		{
			BBParticuleItem item = new BBParticuleItem();
			item.type = info.type;
			item.mustLoop = info.mustLoop;
			// Lifetime in frames: nbFrames ± deltaNbFrames/2, e.g. 200 ± 10 for an explosion;
			// looping types keep nbFrames -1 and delta 0, giving -1, which update never counts
			// down.
			item.increment = (int)( info.nbFrames + ( Math.random() - 0.5 ) * info.deltaNbFrames );
			item.damping = info.damping;
			// Start spread is one-sided, from x0 up to x0 + deltaX0, so clouds start in [768,
			// 1536) and a negative delta spreads the other way.
			item.x0 = (float)( info.x0 + Math.random() * info.deltaX0 );
			item.y0 = (float)( info.y0 + Math.random() * info.deltaY0 );
			// Velocity spread is centred on the base value: monsters get 3 ± 1.
			item.vx = (float)( info.vx + ( Math.random() - 0.5 ) * (float)info.deltaVx );
			item.vy = (float)( info.vy + ( Math.random() - 0.5 ) * (float)info.deltaVy );
			item.xMin = info.xMin;
			item.yMin = info.yMin;
			item.xMax = info.xMax;
			item.yMax = info.yMax;
			item.mustFlotte = info.mustFlotte;
			if ( isRandomImages )
			{
				int rand = U.RANDOM_INT( 0, nbRandomImages );
				Sprite sprite = new Sprite( BBGraphic.getTexture( info.sAnim, info.aFramesIndex.get( rand ) ) );
				sprite.setScale( (float)( 0.5 + Math.random() ) );
				item.setTheSprite( sprite );
			}
			else
			{
				item.setTheSprite( new Sprite( BBGraphic.getTexture( info.sAnim, info.sAnimIndex ) ) );
			}
			if ( info.isReverseX )
			{
				item.doReverseX();
			}
			
			// Needed because the item's constructor ran reset while x0 and y0 were still 0.
			item.reset();
			_aItems.add( item );
		}
	}
	
	/****************************************************************************************************/
	
	public void update()
	{
		boolean oneParticuleIsAlive = false;
		for ( int i = 0; i < _aItems.size(); i++ )
		{
			BBParticuleItem item = _aItems.get(i);
			
			item.update();
			
			// Applied after item.update copied x, y into the drawn position, so this shift shows
			// from the next frame.
			item.x += _gravityX;
			item.y += _gravityY;
			
			if ( item.isDead )
			{
				item.destroy();
				_aItems.remove( item );
				// Stepping back keeps the item that slid into slot i from being skipped.
				i--;
			}
			else
			{
				oneParticuleIsAlive = true;
			}
		}
		
		// An emitter that starts with no items also removes itself on its first update.
		if ( oneParticuleIsAlive == false )
		{
			BB.PARTICULE.removeOneEmitter( this );
		}
	}

	/****************************************************************************************************/

	public void render()
	{
		for ( int i = 0; i < _aItems.size(); i++ )
		{
			BBParticuleItem item = _aItems.get(i);
			item.render();
		}
	}
	
}
