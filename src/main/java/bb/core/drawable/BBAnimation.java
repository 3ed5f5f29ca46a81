/*
 * Plays a frame animation made of BBImage frames. Only the current frame is ever left visible. A
 * gotoAndPlay method or goToAndStop picks the range and the mode, and the caller then calls update
 * once per tick. Every _hz+1 updates, nextFrame moves the index and refreshTheFrame switches which
 * frame is visible. Three flags decide together what happens at the end of the range: _mustLoop,
 * _mustLoopXTimes and _mustComeBackToFirstFrame. The animation can wrap, stop, stop after a set
 * number of passes, or hold its last frame.
 */
package bb.core.drawable;

import java.util.ArrayList;

public class BBAnimation {
	
	// PUBLIC
	public int w;
	public int h;
	
	// PRIVATE
	private String _sName;
	private int _frameIndex;
	private int _nbFrames;
	private int _hz;
	private BBImage _currentSprite;
	private ArrayList<BBImage> _aItems;
	private int _incrementFrame;
	private int _incrementBlink;
	private boolean _mustUpdate;
	private int _frameStart;
	private int _frameEnd;
	private int _currentFrameIndex;
	private boolean _mustLoopXTimes;
	private boolean _mustLoop;
	private boolean _mustComeBackToFirstFrame;
	private int _mustLoopIncrement;
	private boolean _mustBlink;

	public void destroy() {
		_aItems = null;
	}

	public BBAnimation(String sName, int nbFrames, int frameIndex) {		
		_sName = sName;
		_frameIndex = frameIndex;
		_nbFrames = nbFrames;
		// Number of updates between two frames
		_hz = 10;
		setup();
	}

	/**
	 * With a single frame, the image at frameIndex is loaded. Otherwise frames 0 to nbFrames-1 are
	 * loaded and frameIndex is not used. At least one frame is needed, because refreshTheFrame
	 * then reads index 0.
	 */
	private void setup() {
		_aItems = new ArrayList<BBImage>();
		_incrementFrame = 0;
		_incrementBlink = 0;
		// Create all the items
		for (int i = 0; i < _nbFrames; i++) {
			BBImage item;
			if (_nbFrames == 1) {
				item = new BBImage(_sName, _frameIndex);
			} else {
				item = new BBImage(_sName, i);
			}
			w = (int) item.getWidth();
			h = (int) item.getHeight();
			_aItems.add(item);
		}
		// Show the current frame
		refreshTheFrame();
	}

	/**
	 * The counter must go above _hz. With the default of 10, calls 1 to 10 only count, and the
	 * 11th resets the counter and advances one frame.
	 */
	public void update() {
		if (_mustUpdate) {
			_incrementFrame++;
			if (_incrementFrame > _hz) {
				_incrementFrame = 0;
				nextFrame();
			}
		}
	}

	/**
	 * This does not advance the animation, so the caller must call update separately.
	 */
	public void refresh(float x, float y, float angle) {
		_currentSprite.doRotate(angle);
		_currentSprite.render(x, y);
	}

	public void refreshWithPotentialPause(float x, float y, float angle, boolean isPaused) {
		// Frames advance only when not paused and when there is more than one frame to step
		// through.
		if (isPaused == false && _nbFrames > 1) {
			update();
		}
		_currentSprite.render(x, y);
	}
	
	/**
	 * The start frame is not shown here. The first advance increments the index and shows start+1,
	 * and start comes back only when the range wraps.
	 */
	public void gotoAndPlayOnce(int start, int end) {
		// Start at the right frame
		_currentFrameIndex = start;
		// Params
		_currentFrameIndex = start;
		_mustLoop = false;
		_mustLoopXTimes = false;
		_mustUpdate = true;
		_frameStart = start;
		_frameEnd = end;
		_mustComeBackToFirstFrame = true;
	}

	public void gotoAndPlayOnceAndGoDirectToFrame2(int start, int end) {
		// Start at the right frame
		_currentFrameIndex = start;
		// Params
		_currentFrameIndex = start;
		_mustLoop = false;
		_mustLoopXTimes = false;
		_mustUpdate = true;
		_frameStart = start;
		_frameEnd = end;
		_mustComeBackToFirstFrame = true;
		// Preloading the counter to _hz-1 makes the first advance happen after 2 updates instead
		// of _hz+1.
		_incrementFrame = _hz - 1;
	}

	public void gotoAndPlayXTimes(int times, int start, int end) {
		// Start at the right frame
		_currentFrameIndex = start;
		// Params
		_mustLoop = false;
		_mustLoopXTimes = true;
		_mustUpdate = true;
		// Counts passes through the range. With times 2, updating stops after the range has
		// wrapped twice.
		_mustLoopIncrement = times;
		_frameStart = start;
		_frameEnd = end;
		_mustComeBackToFirstFrame = true;
		_incrementFrame = _hz - 1;
	}

	public void gotoAndPlayOnceAndStopAtLast(int start, int end) {
		// Start at the right frame
		_currentFrameIndex = start;
		// Params
		_mustLoop = false;
		_mustLoopXTimes = false;
		_mustUpdate = true;
		_frameStart = start;
		_frameEnd = end;
		// When the end is reached, the index is set to end and updating stops, so that frame stays
		// on screen.
		_mustComeBackToFirstFrame = false;
	}
	
	public void gotoAndPlayForever(int start, int end) {
		// Start at the right frame
		_currentFrameIndex = start;
		// Params
		_mustLoop = true;
		_mustLoopXTimes = false;
		_mustUpdate = true;
		_frameStart = start;
		_frameEnd = end;
		_mustComeBackToFirstFrame = true;
	}

	/**
	 * Stops advancing and shows the given frame at once. The index must be within the loaded
	 * frames.
	 */
	public void goToAndStop(int frame) {
		_currentFrameIndex = frame;
		_mustUpdate = false;
		refreshTheFrame();
	}
	
	public void show() {
		_currentSprite.visible = true;
	}
	
	/**
	 * Only the current frame is hidden, and the next frame change makes the new one visible again.
	 */
	public void hide() {
		_currentSprite.visible = false;
	}
	
	/**
	 * Flipping every frame keeps the mirror in place when frames change.
	 */
	public void doReverseX() {
		for (int i=0; i<_aItems.size(); i++) {
			_aItems.get(i).doReverseX();
		}
	}
	
	public void doStartBlink() {
		_mustBlink = true;
		// Start playing...
	    _mustUpdate = true;
	}
	
	public void doStopBlink() {
		_mustBlink = false;
		// Stop playing...
	    _mustUpdate = false;
	    // Show the current sprite
	    _currentSprite.visible = true;
	}

	private void nextFrame() {
		_currentFrameIndex++;
		// With start 0 and end 3 while looping, the frames shown are 1 and 2, then 3 >= 3 wraps
		// back to 0. Frame end is shown only when _mustComeBackToFirstFrame is false.
		if (_currentFrameIndex >= _frameEnd) {
			
			if (_mustComeBackToFirstFrame == true) {
				_currentFrameIndex = _frameStart;
			} else {
				_currentFrameIndex = _frameEnd;
			}
			
			// Stop ?
			if (_mustLoop == false) {
				if (_mustLoopXTimes == true) {
					_mustLoopIncrement--;
					if (_mustLoopIncrement <= 0) {
						_mustUpdate = false;
					}
				} else {
					_mustUpdate = false;					
				}
			}
			
		}
		
		refreshTheFrame();
	}

	private void refreshTheFrame() {
		// Hiding the old sprite first keeps exactly one frame visible. The null check covers the
		// first call, made from setup.
		if (_currentSprite != null) {
			_currentSprite.visible = false;
		}
		// Refresh the image to display
		_currentSprite = _aItems.get(_currentFrameIndex);
		_currentSprite.visible = true;
	}

	/**
	 * A larger value means more updates per frame, so the animation plays slower.
	 */
	public void setFrameRate(int hz) {
		_hz = hz;
	}
	
}
