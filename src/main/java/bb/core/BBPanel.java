/*
 * Groups BBItem elements into a panel that routes pointer input, draws its items at its own offset
 * and moves between a shown and a hidden position. Each update converts the mouse into panel-local
 * coordinates and fires click and roll-over events on interactive items. render draws the visible
 * items and then calls updateView. The addOne methods create, position and register items, and the
 * show methods reset focus and the mouse-up gate, so the press that opened a panel is not taken as
 * a click.
 */
package bb.core;

import app.core.BB;
import app.core.ICallbackable;

import bb.core.drawable.BBAnimationSimple;
import bb.core.drawable.BBButtonn;
import bb.core.drawable.BBGauge;
import bb.core.drawable.BBGaugeOfItems;
import bb.core.drawable.BBGraph;
import bb.core.drawable.BBImage;
import bb.core.drawable.BBLayerColored;
import bb.core.drawable.BBText;
import bb.core.drawable.BBTextProgressive;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class BBPanel extends BBItem implements ICallbackable {
	
	/**
	 * Registration order sets both hit-test order and draw order, so later items are drawn after
	 * earlier ones.
	 */
	protected ArrayList<BBItem> _aItems;
	
	// positions when show or hide
	protected float 		_xShow;
	protected float 		_yShow;
	protected float 		_xHide;
	protected float 		_yHide;
	
	
	/**
	 * When false, update ignores every item, for both clicks and roll-overs.
	 */
	public boolean 			isFocus;
	
	protected int 			currentX;
	protected int 			currentY;
	
	/**
	 * Reused on every update, so no new local mouse point is allocated.
	 */
	private Vector2 		_pToCollide;
	
	// MOUSE
	private boolean 		_hasBeenMouseUp;
	
	public void destroy() {
		super.destroy();
		// Every item is destroyed before the list is dropped, and the panel cannot be updated or
		// rendered afterwards.
		for (int i=0; i<_aItems.size(); i++) {
			_aItems.get(i).destroy();
		}
		_aItems = null;
		_pToCollide = null;
	}
	
	public BBPanel(int _type) {
		type = _type;
		setup();
	}
	
	private void setup() {
		_pToCollide = new Vector2();
		
		_aItems = new ArrayList<BBItem>();
		visible = true;
		x = 0;
		y = 0;
		
		_xShow = 0;
		_yShow = 0;
		_xHide = 0;
		_yHide = 0;
		
		isFocus = true;
	}
	
	public void reset() {
		
	}
		
	public void removeOneItem(BBItem _item) {
		// The item is destroyed even if this panel does not hold it, and remove then finds it by
		// equals.
		_item.destroy();
		_aItems.remove(_item);
	}
	
	public void onFocusIn() {
		
	}
	
	public void onSceneCreated() {
		
	}
	
	// ICALLBACKABLE
	public void callbackRepeat(int _id, BBItem _item , ArrayList<Integer> _aDatas) {
		
	}
	
	public void callbackTweenOnShow(BBItem _item) {
		
	}
	
	public void callbackTweenOnHide(BBItem _item) {
		// doHideWithTransition leaves visible untouched, so this is where a hidden panel stops
		// drawing and taking input once called.
		this.visible = false;
	}
	public void callbackOnDone(BBItem _item) {
		
	}
	
	public void update(Vector2 _pMouse, boolean _isMouseDown) {
		
		if (visible) {
			// Converts to panel-local coordinates: a mouse at (130, 50) over a panel at (100, 20)
			// tests (30, 30).
			_pToCollide.x = -x  + _pMouse.x;
			_pToCollide.y = -y  + _pMouse.y;
			
			for (int i=0; i<_aItems.size(); i++) {
				BBItem item = _aItems.get(i);
			
				if (item.isInteractive && item.visible && isFocus && _hasBeenMouseUp) {
					if ( item.isCollidingWithPoint(_pToCollide) ) {
						// There is no press-edge check, so onClick fires on every update while the
						// mouse is down over the item.
						if (_isMouseDown) item.onClick();
	
						// The flag makes onRollOver fire once per entry and onRollOut once per
						// exit.
						if (item.isRolledOver == false) {
							item.isRolledOver = true;
							item.onRollOver();
						}
					}
					else {
						if (item.isRolledOver) {
							item.isRolledOver = false;
							item.onRollOut();
						}					
					}
				}
			}
			
			// once the mouse has been released, clicks are accepted
			if ( !BB.INPUT.getIsMouseDown() ) _hasBeenMouseUp = true;
			
		}
	}
	
	public void render() {
		if (visible) {
			for (int i=0; i<_aItems.size(); i++) {
				BBItem item = _aItems.get(i);
				if (item.visible) {
					// Items receive the panel offset, which BBItem.render adds to their own
					// position.
					item.render(this.x, this.y);
				}
			}
	
			// Called only while the panel is visible, after all items are drawn.
			updateView();
		}
	}
	
	public void onResizeApp() {
		// Forwarded to every item, whether hidden or not.
		for (int i=0; i<_aItems.size(); i++) {
			BBItem item = _aItems.get(i);
			item.onResizeApp();
		}
	}
	
	public void onTapButton(BBButtonn _btn) {
		
	}
	
	public void updateView() {
		
	}
	
	// ADD ITEM TO THE PANEL
	public BBImage addOneImage(String _name, int _x, int _y) {
		BBImage item = new BBImage(_name, -1);
		// p records both the position and the anchor that the item's centring methods later use.
		item.p(_x, _y);
		_aItems.add(item);

		return item;
	}
	
	public BBImage addOneImage(String _name, int _x, int _y, int _frame) {
		BBImage item = new BBImage(_name, _frame);
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	public BBAnimationSimple addOneAnimation(int _x, int _y, String _name, int _totalFrames, int _fps) {
		BBAnimationSimple item = new BBAnimationSimple(_name, _totalFrames, _fps);
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	public BBButtonn addOneButtonImage(int _x, int _y, int _type, String _nameOn, String _nameOff) {
		BBButtonn item = new BBButtonn(_type, _nameOn, _nameOff);
		// Gives the button a reference back to this panel.
		item.theDelegate = this;
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	public BBButtonn addOneButtonImageWithExtraSizeHitBox(int _x, int _y, int _type, String _nameOn, String _nameOff, int _extraSize) {
		BBButtonn item = new BBButtonn(_type, _nameOn, _nameOff);
		item.theDelegate = this;
		// Set before p; the enlarged box is built from these two fields at hit-test time.
		item.isExtraSizeHitBox = true;
		item.extraSizeHitBox = _extraSize;
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	public BBText addOneText(int _x, int _y, String _content, int _fontType, Color _color) {
		BBText item = new BBText(_fontType, _color);
		item.p(_x, _y);
		item.refreshWithText(_content);
		_aItems.add(item);
		
		return item;
	}
	
	public BBText addOneText(int _x, int _y, String _content, int _fontType, Color _color, float _scale) {
		BBText item = new BBText(_fontType, _color);
		item.p(_x, _y);
		// The scale is set before the text is applied.
		item.setTheScale(_scale);
		item.refreshWithText(_content);
		_aItems.add(item);
		
		return item;
	}
	
	public BBTextProgressive addOneTextProgressive(int _x, int _y, String _content, int _fontType, Color _color, float _scale) {
		BBTextProgressive item = new BBTextProgressive(_fontType, _color);
		item.setTheScale(_scale);
		item.p(_x, _y);
		item.refreshWithText(_content);
		_aItems.add(item);
		
		return item;
	}
	
	public BBGauge addOneGauge(int _x, int _y, int _width, int _height, Color _color) {
		BBGauge item = new BBGauge(_width, _height, _color);
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	public BBGaugeOfItems addOneGaugeOfItems(int _x, int _y, String _itemName, int _frameIndex, int _nbFrames, int _stepWidth) {
		BBGaugeOfItems item = new BBGaugeOfItems(_itemName, _frameIndex, _nbFrames, _stepWidth);
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	public BBLayerColored addOneLayedColored(int _x, int _y, int _width, int _height, Color _color) {
		BBLayerColored item = new BBLayerColored(_width, _height, _color);
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	public BBGraph addOneGraph(int _x, int _y, int _nbBars, int _scale, int _type, Color _color) {
		BBGraph item = new BBGraph(_nbBars, _scale, _type, _color);
		item.p(_x, _y);
		_aItems.add(item);
		
		return item;
	}
	
	// TWEEN TRANSITIONS
	public void doShowWithTransition() {
		this.visible = true;
		isFocus = true;
		// Blocks clicks until the mouse is seen released, so the press that opened the panel does
		// not also click an item.
		_hasBeenMouseUp = false;
		BB.TWEEN.xy(this, this, 12 , _xShow, _yShow);
	}
	
	public void doHideWithTransition() {
		// Focus and visibility stay as they are here; callbackTweenOnHide is what clears
		// visibility.
		BB.TWEEN.xyWithCallBackOnHidden(this, this, 12 , _xHide, _yHide);
	}
	
	public void doShowDirect() {
		x = _xShow;
		y = _yShow;
		this.visible = true;
		isFocus = true;
		_hasBeenMouseUp = false;
		onShowDone();
	}
	
	public void doHideDirect() {
		x = _xHide;
		y = _yHide;
		this.visible = false;
		onHideDone();
	}
	
	private void onShowDone() {
		
	}
	
	private void onHideDone() {
		
	}
	
	
	
	//SOUNDS
	public void onTapSound(BBButtonn _btn) {
		// The result of toggleSound picks the button state: true activates it and false
		// deactivates it.
		if ( BB.SOUND.toggleSound() ) {
			_btn.doActivate();
		}
		else {
			_btn.doDeactivate();
		}
	}
	
	
}
