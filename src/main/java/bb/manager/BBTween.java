package bb.manager;

import app.core.ICallbackable;

import bb.core.BBItem;
import bb.core.BBPanel;

import java.util.ArrayList;

/**
 * Moves items a fixed step per update() toward a target. Each start first stops any tween already
 * on that item.
 */
public class BBTween {
	private ArrayList<BBTweenItem> _aItems;
	private ArrayList<BBTweenItem> _aItemsToDelete;



	public  BBTween() {
		setup();

	}
	private void setup() {
		_aItems = new ArrayList<BBTweenItem>();
		_aItemsToDelete = new ArrayList<BBTweenItem>();




	}

	/**
	 * Destroys tweens without their final step, so no hide or show callbacks fire.
	 */
	public  void reset() {
		for(int i=0;i<_aItems.size();i++) {
			BBTweenItem item = _aItems.get(i);
			item.destroy();
		}
		_aItems = new ArrayList<BBTweenItem>();
		_aItemsToDelete = new ArrayList<BBTweenItem>();

	}

	/**
	 * Target coordinates are truncated to int before the tween is built.
	 */
	public void xy(ICallbackable caller,BBItem item, int nbFrames, float tx, float ty) {

		//stop the item if it is already moving
		doStop(item);

		BBTweenItem tweenItem = new BBTweenItem(caller,item,nbFrames,(int)tx,(int)ty);

		_aItems.add(tweenItem);
	}
	public void xyWithCallBackOnHidden(BBPanel caller,BBItem item, int nbFrames, float tx, float ty) {

		//stop the item if it is already moving
		doStop(item);

		BBTweenItem tweenItem = new BBTweenItem(caller,item,nbFrames,(int)tx,(int)ty);
		//when this item is hidden ,it must perform the callback
		tweenItem.mustCallBackHide = true;

		_aItems.add(tweenItem);
	}
	public void xyWithCallBackOnShown(BBPanel caller,BBItem item, int nbFrames, float tx, float ty) {

		//stop the item if it is already moving
		doStop(item);

		BBTweenItem tweenItem = new BBTweenItem(caller,item,nbFrames,(int)tx,(int)ty);
		//when this item is shown ,it must perform the callback
		tweenItem.mustCallBackShow = true;

		_aItems.add(tweenItem);
	}
	/**
	 * Finished tweens are collected and removed after the loop, so the list is not changed while
	 * indexed. Tweens a callback adds during the loop are appended and stepped this same frame.
	 */
	public void update() {

		for(int i=0;i<_aItems.size();i++) {
			BBTweenItem item = _aItems.get(i);
			item.update();

			if(item.isFinished) {
				_aItemsToDelete.add(item);
			}
		}

		for(int i=0;i<_aItemsToDelete.size();i++) {
			BBTweenItem item = _aItemsToDelete.get(i);
			_aItems.remove(item);
		}
		_aItemsToDelete.clear();

	}

	/**
	 * Marks only the first match still running. The tween is still stepped once by the next
	 * update() before it is removed.
	 */
	public boolean doStop(BBItem item) {
		for(int i=0;i<_aItems.size();i++) {
			if(_aItems.get(i).theItem == item && !_aItems.get(i).isFinished) {
				_aItems.get(i).isFinished = true;
				return true;
			}
		}
		return false;
	}

}
