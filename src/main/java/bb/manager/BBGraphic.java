/*
 * Holds one shared TextureAtlas in a static field and looks up named regions in it; load must run
 * before any lookup, because the getters read atlas directly.
 */
package bb.manager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BBGraphic 
{
	public static TextureAtlas atlas;
	public static Texture sheet;
	
	public BBGraphic ()
	{
		
	}
	
	public static void load ()
	{

		atlas = new TextureAtlas("sheet_1.txt");

	}	
	public static TextureRegion  getTexture (String key ) 
	{
		
		// findRegion returns null for an unknown name.
		return atlas.findRegion(key);
	}
	
	
	public static TextureRegion  getTexture (String key, int id) 
	{
	
		return atlas.findRegion(key, id);
	}
	
	public static TextureRegion  getFrame (String key, int id) 
	{
		// Same lookup as the indexed getTexture.
		return atlas.findRegion(key, id);
	}
	

}
