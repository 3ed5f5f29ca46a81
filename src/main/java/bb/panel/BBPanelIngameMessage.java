/*
 * Floating text from a pool: setup makes ten hidden texts for each of three sizes, and
 * doAddOneMessage takes the next one in turn, places it, shows it, and tweens it in y for 45
 * frames. The tween's hide callback hides it again. Because each size has ten texts, the eleventh
 * message of one size reuses the oldest text even if that text is still showing.
 */
package bb.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBText;

import java.util.ArrayList;

public class BBPanelIngameMessage extends BBPanel {
    private ArrayList<BBText> _aItemsBig;
    private ArrayList<BBText> _aItemsMid;
    private ArrayList<BBText> _aItemsSmall;
    /**
     * Indices start at 0 but go up before use, so the first message takes index 1 and index 0
     * comes up only on the tenth.
     */
    private int _currentItemIndexBig;
    private int _currentItemIndexMid;
    private int _currentItemIndexSmall;
    private int _nbItemsInThePool;


    /* PUBLIC FUNCTIONS ============================================================================================== */
    @Override
    public void destroy() {
        // After destroy the pool lists are null, so doAddOneMessage must not be called again.
        super.destroy();
        BBText item;
        for(int i = 0;i<_aItemsSmall.size();i++) {
            item = _aItemsSmall.get(i);
            item.destroy();
        }
        for(int i = 0;i<_aItemsMid.size();i++) {
            item = _aItemsMid.get(i);
            item.destroy();
        }
        for(int i = 0;i<_aItemsBig.size();i++) {
            item = _aItemsBig.get(i);
            item.destroy();
        }


        _aItemsSmall = null;
        _aItemsMid = null;
        _aItemsBig = null;
    }
    public BBPanelIngameMessage(int type) {
        super(type);
        setup();
    }
    /* PRIVATE FUNCTIONS ============================================================================================= */
    private void setup() {

        this._xShow = 0;
        this._yShow = 0;
        this._xHide = 0;
        this._yHide = 0;

        _aItemsSmall = new ArrayList<BBText>();
        this._aItemsMid = new ArrayList<BBText>();
        this._aItemsBig = new ArrayList<BBText>();

        BBText item;

        // One count serves all three sizes and is also the wrap limit in getOneItemFromThePool.
        _nbItemsInThePool = 10;

        for(int i=0;i< _nbItemsInThePool;i++) {
            item = addOneText(0,100,"pool", E.FONT_B04,E.COLOR_BLACK,1);
            _aItemsSmall.add(item);
            item.visible = false;
        }
        for(int i=0;i< _nbItemsInThePool;i++) {
            item = addOneText(0,100,"pool", E.FONT_B04,E.COLOR_BLACK,2);
            _aItemsMid.add(item);
            item.visible = false;
        }
        for(int i=0;i< _nbItemsInThePool;i++) {
            // Big texts use the overload without a size argument and the 8BIT font.
            item = addOneText(0,100,"pool", E.FONT_8BIT,E.COLOR_BLACK);
            _aItemsBig.add(item);
            item.visible = false;
        }

        _currentItemIndexBig  = 0;
        _currentItemIndexMid  = 0;
        _currentItemIndexSmall  = 0;

    }
    @Override
    public void reset() {
    }
    /* CORE ENGINE + INPUT FUNCTIONS ================================================================================= */
    public BBText doAddOneMessage(String t, int x, int y, int typeSize) {




        BBText item = this.getOneItemFromThePool(typeSize);

        item.p(x, y);
        item.refreshWithText(t);
        // doCenterX runs after the text is replaced, so it works from the new content.
        item.doCenterX();
        item.visible = true;

        // typeSize must be E.SIZE_SMALL, SIZE_MID or SIZE_BIG; any other value makes the pool
        // return null and item.p throws.
        switch(typeSize) {
            case E.SIZE_SMALL:
                // Drifts in y over 45 frames: 5, 10 or 15 units for small, mid and big. It is
                // hidden when the tween ends.
                BB.TWEEN.xyWithCallBackOnHidden(this,item,45,item.x,5+ item.y);
                break;
            case E.SIZE_MID:
                BB.TWEEN.xyWithCallBackOnHidden(this,item,45,item.x,10+ item.y);
                break;
            case E.SIZE_BIG:
                BB.TWEEN.xyWithCallBackOnHidden(this,item,45,item.x,15+ item.y);
                break;
        }

        return item;
    }
    @Override
    public void updateView() {

    }
    /**
     * The text only goes invisible; it stays in its pool list for reuse.
     */
    @Override
    public void callbackTweenOnHide(BBItem item) {
        //reset it
        item.visible = false;
    }
    /* TOOLS FUNCTIONS ================================================================================= */
    private BBText getOneItemFromThePool(int type) {
        BBText item = null;
        switch(type) {
            case E.SIZE_SMALL:
                // Wraps round: with a pool of 10, index 9 goes up to 10 and resets to 0.
                _currentItemIndexSmall++;
                if(_currentItemIndexSmall >= _nbItemsInThePool) _currentItemIndexSmall = 0;
                item = _aItemsSmall.get(_currentItemIndexSmall);
                break;
            case E.SIZE_MID:
                _currentItemIndexMid++;
                if(_currentItemIndexMid >= _nbItemsInThePool) _currentItemIndexMid = 0;
                item = _aItemsMid.get(_currentItemIndexMid);
                break;
            case E.SIZE_BIG:
                _currentItemIndexBig++;
                if(_currentItemIndexBig >= _nbItemsInThePool) _currentItemIndexBig = 0;
                item = _aItemsBig.get(_currentItemIndexBig);
                break;
        }
        return item;
    }
}
