/*
 * Holds a scene's background sprite, which addBg stretches to 768x384 and render draws with
 * blending off; the update, enter and exit hooks are empty.
 */
package bb.core;

import app.core.BB;

import bb.manager.BBGraphic;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class BBScene {
	
	public int type;
	
	private Sprite	_theBg;
	
	public void destroy() {
		_theBg = null;
	}
	
	public BBScene() {
		setup();
	}
	
	private void setup() {
	}
	
	// RENDER
	public void render() {
		// addBg must run before render because _theBg is null until then; blending is turned back
		// on afterwards so later draws on the shared batch blend again.
		BB.theBatch.disableBlending();
		_theBg.draw(BB.theBatch);
		BB.theBatch.enableBlending();
	}
	
	// UPDATE
	public void update(float _delta) {
		
	}
	
	// SCENE MANAGER
	public void onEnter() {
		
	}
	
	public void onExit() {
		
	}
	
	protected void addBg(String _name, int _index) {
		_theBg 	= new Sprite(BBGraphic.getTexture(_name, _index));
		_theBg.setSize(768f, 384f);
	}
	
}
