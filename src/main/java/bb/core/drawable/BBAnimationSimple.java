/*
 * A frame player built as a BBItem. It works like BBAnimation, except that render advances the
 * animation itself and draws at the item's own position plus the parent offset. A gotoAndPlay
 * method sets the range and mode. Each update counts ticks, and every _hz+1 ticks nextFrame steps
 * the index, wraps or stops it at the range end, and makes only the new frame visible.
 */
package bb.core.drawable;

import bb.core.BBItem;

import java.util.ArrayList;

public class BBAnimationSimple extends BBItem {
	
	// PUBLIC
	public int w;
	/**
	 * Set from each frame created in setup, so it ends up as the size of the last one.
	 */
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

	public BBAnimationSimple(String sName, int nbFrames, int frameIndex) {		
		_sName = sName;
		_frameIndex = frameIndex;
		_nbFrames = nbFrames;
		// Number of updates between two frames
		_hz = 10;
		setup();
	}

	/**
	 * One frame loads the image at frameIndex. More frames load images 0 to nbFrames-1 and do not
	 * use frameIndex. nbFrames must be at least 1, because the closing refreshTheFrame reads index
	 * 0.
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

	// ///////////////////////////////
	// BLOCKS :: RENDER
	// ///////////////////////////////
	
	public void render(float x, float y) {
		// Each render counts as one update, so the animation speed follows how often render is
		// called.
		update();
		_currentSprite.render(this.x + x, this.y + y);
	}

	public void update() {
		if (_mustUpdate) {
			_incrementFrame++;
			// With the default _hz of 10, ten calls only count and the eleventh resets the counter
			// and moves one frame.
			if (_incrementFrame > _hz) {
				_incrementFrame = 0;
				nextFrame();
			}
		}
	}

	public void refresh(float x, float y, float angle) {
		// Single-frame animations skip update, since there is nothing to advance.
		if (_nbFrames > 1) {
			update();
		}
		_currentSprite.render(x, y);
	}

	public void refreshWithPotentialPause(float x, float y, float angle, boolean isPaused) {
		if (isPaused == false && _nbFrames > 1) {
			update();
		}
		_currentSprite.render(x, y);
	}
	
	/**
	 * The start frame is not displayed immediately. The first advance shows start+1, and start
	 * returns only when the range wraps.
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

	/**
	 * The frame counter is left as it is, so the first advance can take up to _hz+1 updates.
	 */
	public void gotoAndPlayXTimes(int times, int start, int end) {
		// Start at the right frame
		_currentFrameIndex = start;
		// Params
		_mustLoop = false;
		_mustLoopXTimes = true;
		_mustUpdate = true;
		_mustLoopIncrement = times;
		_frameStart = start;
		_frameEnd = end;
		_mustComeBackToFirstFrame = true;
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
		// When the end is reached, the index stays on end and updating stops, so the last frame is
		// held.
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
	 * Shows the given frame at once and stops advancing. The index must be within the loaded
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
	
	public void hide() {
		// Only the current frame is hidden, and the next frame change makes the new frame visible.
		_currentSprite.visible = false;
	}
	
	/**
	 * Every frame is flipped, so the mirror survives frame changes.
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
		// For start 2 and end 5 in a loop, the frames shown are 3, 4, then 2. End is shown only
		// when _mustComeBackToFirstFrame is false. A count of times loops runs down by one per
		// wrap and stops updating at 0.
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
		// The previous frame is hidden before the new one is shown. The null check covers the
		// first call, made from setup.
		if (_currentSprite != null) {
			_currentSprite.visible = false;
		}
		// Refresh the image to display
		_currentSprite = _aItems.get(_currentFrameIndex);
		_currentSprite.visible = true;
	}

	public void setFrameRate(int hz) {
		_hz = hz;
	}
	
}
