/*
 * Runs the per-frame loop for the current BBScene and the shared managers, switches scenes behind
 * the BBRideau, pauses play and shakes the camera. switchToScene stores the next type and either
 * builds the scene at once when none exists, or shows the rideau. onRideauShown then exits the old
 * scene, resets the managers and enters the new one before hiding the rideau. Camera shake is a
 * frame countdown kept here, apart from BB.SHAKE, which moves single items.
 */
package bb.manager;

import app.core.BB;
import app.core.E;

import bb.core.BBScene;
import bb.core.drawable.BBRideau;
import bb.panel.BBPanelBlink;

public class BBDirector 
{
	private BBScene _currentScene;
	private int _currentSceneType;
	
	private int _nextSceneType;
	private boolean _mustSwitchToNextScene;
	private boolean _mustShowTransitionRideau;
	private boolean _mustShowTransitionRideauPart2;
	private BBRideau _theRideau;
	private boolean _isShakingForever;
	private int _shakeIncrement;
	private int _shakePower;
	private int _shakeFrameStep;
	private boolean _mustShake;
	private boolean _mustBlink;
	private int _blinkIncrement;

	
	// Pause 
	public boolean isPaused;
	
	
	public BBDirector()
	{
		setup();
	}
	
	private void setup()
	{
		isPaused = false;
		_mustSwitchToNextScene = false;
		_mustShowTransitionRideau = false;
		_mustShowTransitionRideauPart2 = false;
		
		_nextSceneType  = -1;
		_isShakingForever = false;
		_theRideau = new BBRideau (768, 384 ,E.COLOR_BLACK);
		
	}
	
	public void onResizeApp ()
	{
		_theRideau.onResizeApp();
		
		BB.PANEL.onResizeApp();
	}
	
	public void onRideauShown()
	{
		// The swap happens while the rideau is shown, and the rideau is hidden only after the new
		// scene has entered.
		doReplaceTheScene();
		_theRideau.doHide();
		
	}
	
	public void onRideauHidden()
	{
		
	}
	
	private void doReplaceTheScene ()
	{
		if (_currentScene != null)
		{
			
			_currentScene.onExit();
			_currentScene.destroy();
			
			// Managers are reset after the old scene is destroyed, so no tween, repeat, blink or
			// shake keeps acting on its items.
			BB.PANEL.resetAll();
			BB.PARTICULE.removeAllEmiiters();
			BB.REPEAT.reset();
			BB.TWEEN.reset();
			BB.BLINK.reset();
			BB.SHAKE.reset();
		}
		isPaused = false;
		_currentSceneType = _nextSceneType;
		
		_currentScene = E.getSceneByType (_nextSceneType);
		_currentScene.type = _currentSceneType;
		_currentScene.onEnter();
	}
	
	public void render ()
	{
		// Draw order puts panels above the scene and the rideau above both.
		_currentScene.render();
		BB.PANEL.render();
		_theRideau.render (0f, 0f);
	}
	
	public void update (float dt)
	{
		if (_mustSwitchToNextScene)
		{
			_mustSwitchToNextScene = false;
			doSwitchToNextScene();
		}
		_theRideau.update();
		BB.SOUND.update();
		BB.INPUT.update();
		BB.PANEL.update();
		// Rideau, sound, input and panels keep running while paused so the pause panel stays
		// usable; tweens, repeats, blinks, shakes and the scene freeze.
		if (!isPaused)
		{
			BB.TWEEN.update();
			BB.REPEAT.update();
			BB.BLINK.update();
			BB.SHAKE.update();
			_currentScene.update(dt);
		}
		
		// Camera shake runs even while paused. Example: nbFrame 6 counts down 5, 4, … -1, moving
		// the camera on 4, 2 and 0 and recentring at -1, so 7 updates in all.
		if (_mustShake)
		{
			_shakeIncrement --;
			
			if(_shakeIncrement%2 == 0)
			{
				// 384 and 192 are the centre of the 768x384 stage; a power of 10 gives an offset
				// between -5 and 5.
				float tx =  (float) (384.0  + (Math.random()-0.5)*_shakePower);
				float ty =  (float) (192.0  + (Math.random()-0.5)*_shakePower);
				
				BB.theCamera.position.set( tx, ty, 0f );
				
			}
			
			if (_shakeIncrement < 0)
			{
				_mustShake =false;
				BB.theCamera.position.set( 384f, 192f,0f );
			}
		}
		
	}
	
	public boolean togglePause ()
	{
		isPaused = !isPaused;
		
		if (isPaused)
		{
			BB.SOUND.onPause();
			// getPanel returns null when no pause panel is registered in the current scene.
			BB.PANEL.getPanel(E.PANEL_PAUSE).doShowDirect();
			
		}else
		{
			BB.SOUND.onResume();
			BB.PANEL.getPanel(E.PANEL_PAUSE).doHideDirect();
			
		}
		
		return isPaused;
	}
		
	private void doSwitchToNextScene ()
	{
		if (_currentScene != null)
		{
			_theRideau.doShow();
			_currentScene.onExit();
			_currentScene.destroy();
			
			BB.PANEL.resetAll();
			BB.PARTICULE.removeAllEmiiters();
			BB.REPEAT.reset();
			BB.TWEEN.reset();
			BB.BLINK.reset();
		}
		
		else
		{
			doReplaceTheScene();
			
		}
	}
	
	
	public void switchToScene (int type)
	{
		// Asking again for the type already requested does nothing, so repeated calls during a
		// transition do not restart it.
		if (_nextSceneType != type)
		{
			_nextSceneType = type;
			
			if (_currentScene==null)
			{
				doReplaceTheScene();
				
			}else
			{
				_theRideau.doShow();
			}
		}
	}
	
	
	

	

	public void doShakeAdvanced (int nbFrame, int power, int frameStep, boolean isForced)
	{
		// A running shake is replaced only when forced; doShake never forces, doShakeWithPriotity
		// always does.
		if (!_mustShake || isForced)
		{
			if (!_isShakingForever)
			{
				_mustShake = true;
				_shakeIncrement = nbFrame;
				_shakePower = power;
				_shakeFrameStep = frameStep;
			}
		}
	}
	
	public void doShake (int nbFrame, int power)
	{
		int frameStep = 1;
		boolean isForced = false;
		if (!_mustShake || isForced)
		{
			if (!_isShakingForever)
			{
				_mustShake = true;
				_shakeIncrement = nbFrame;
				_shakePower = power;
				_shakeFrameStep = frameStep;
			}
		}
	}
	
	public void doShakeWithPriotity (int nbFrame, int power)
	{
		int frameStep = 1;
		boolean isForced = true;
		if (!_mustShake || isForced)
		{
			if (!_isShakingForever)
			{
				_mustShake = true;
				_shakeIncrement = nbFrame;
				_shakePower = power;
				_shakeFrameStep = frameStep;
			}
		}
	}
	
	/**
	 *  Panel blink ! 
	 * @param nbFrames
	 */
	public void doBlink (int nbFrames)
	{
		 ((BBPanelBlink)BB.PANEL.getPanel(E.PANEL_BLINK)).doLaunchBlink (nbFrames);
	}
	
	
	
}
