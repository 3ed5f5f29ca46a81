/*
 * Moves one item in a straight line toward a target over a set number of frames, one update() per
 * frame. On the last frame it snaps the item to the exact target and then fires at most one
 * callback on the caller, hide before show. The owner reads isFinished to drop it.
 */
package bb.manager;

import app.core.ICallbackable;

import bb.core.BBItem;

public class BBTweenItem {
	private float _dx;
	private float _dy;
	private int _increment;
	private int _nbFrames;
	private float _tx;
	private float _ty;
	public boolean isFinished;
	public BBItem theItem;
	public ICallbackable theCaller;
	public boolean mustCallBackHide;
	public boolean mustCallBackShow;
	
	public void destroy() {
		theItem = null;
		theCaller = null;
	}
	public BBTweenItem(ICallbackable caller,BBItem item,int nbFrames,int tx, int ty) {
		theCaller = caller;
		theItem = item;
		_nbFrames = nbFrames;
		// The step per frame comes from the item's position at creation. Example: x 0, tx 100,
		// nbFrames 10 gives _dx 10.
		_dx = (tx - item.x) / _nbFrames;
		_dy = (ty - item.y) / _nbFrames;
		_tx = tx;
		_ty = ty;

		mustCallBackHide = false;
		mustCallBackShow = false;
		setup();
	}
	
	private void setup(){
		_increment = 0;
		
	
		
	}
	public void update() {
		_increment++;
		
		// Frames 1 to nbFrames-1 each add one step, and frame nbFrames sets the target exactly.
		// With 10 frames, nine steps reach 90 and the tenth sets 100, so rounding errors do not
		// pile up.
		if(_increment < _nbFrames){
			refresh();
		} else {
			finalStep();
			isFinished = true;
		}
		
	}
	
	private void refresh() {
		theItem.x += _dx;
		theItem.y += _dy;
	}
	private void finalStep() {
		theItem.x = _tx;
		theItem.y = _ty;
		
		// If either flag is set, theCaller must not be null.
		if(mustCallBackHide) {
			theCaller.callbackTweenOnHide(theItem);
		} else if(mustCallBackShow) {
			theCaller.callbackTweenOnShow(theItem);
		}
	}
}
