package bb.panel;

import app.core.BB;
import app.core.E;

import bb.core.BBItem;
import bb.core.BBPanel;
import bb.core.drawable.BBText;

import java.util.ArrayList;
import java.util.Arrays;

public class BBPanelCrossMessage extends BBPanel {


    private ArrayList<BBText> _aCurrentMessages;
    private ArrayList<BBText> _aCurrentMessagesLine2;

    private boolean _isShowingMessageBelow;
    private boolean _isShowingMessage;
    private int _nbMessagesBelow;


    public BBPanelCrossMessage(int type) {
        super(type);
        setup();
    }
    private void setup() {

        this._xShow = 0;
        this._yShow = 0;
        this._xHide = 0;
        this._yHide = 0;


        reset();

    }
    @Override
    public void reset() {

        removeAllChildren();

        _aCurrentMessages = new ArrayList<BBText>();
        _aCurrentMessagesLine2 = new ArrayList<BBText>();
    }
    public void doAddOneMessage(String t1, String t2) {

        int i;

        // Earlier lines are taken out of the repeat scheduler and the panel first, so a new
        // message replaces one that is still on screen.
        for(i=0;i<_aCurrentMessages.size();i++) {
            BB.REPEAT.doRemoveSpecificItem(_aCurrentMessages.get(i));
            removeOneItem(_aCurrentMessages.get(i));
        }
        for(i=0;i<_aCurrentMessagesLine2.size();i++) {
            BB.REPEAT.doRemoveSpecificItem(_aCurrentMessagesLine2.get(i));
            removeOneItem(_aCurrentMessagesLine2.get(i));
        }


        int x = 0;
        int y = 262;

        BBText item1 = addOneText(x,y,t1,E.FONT_8BIT,E.COLOR_BLACK,3);
        item1.doCenterX();

        item1.tag = 1;

        // Ten-frame tween to the centre: target x is 384 - w/2, so a text 200 wide lands at 284.
        BB.TWEEN.xyWithCallBackOnHidden(this,item1,10, (float)(384.0 - item1.w*0.5),y);



        x = 768;
        // The second line starts at the right edge, 40 units lower in y (222).
        y -= 40;

        BBText item2 = addOneText(x,y,t2,E.FONT_8BIT,E.COLOR_BLACK,1);
        item2.doCenterX();


        item2.tag = 2;

        BB.TWEEN.xyWithCallBackOnHidden(this,item2,10, (float)(384.0 - item2.w*0.5),y);

        _aCurrentMessages.add(item1);
        _aCurrentMessagesLine2.add(item2);

    }

    @Override
    public void updateView() {

    }

    @Override
    public void callbackTweenOnHide(BBItem item) {

        switch(item.tag) {

            case 1:
                // The first entry of the value list (1 or 2) is what callbackRepeat switches on to
                // pick the exit direction.
                BB.REPEAT.addRepeat(0,this,item,  new ArrayList<Integer>(Arrays.asList(100)), new ArrayList<Integer>(Arrays.asList(1)));
                break;
            case 2:
                BB.REPEAT.addRepeat(0,this,item,  new ArrayList<Integer>(Arrays.asList(100)), new ArrayList<Integer>(Arrays.asList(2)));
                break;
            case 11:
                removeOneItem(item);
                break;
            case 22:
                removeOneItem(item);
                break;
        }


    }
    @Override
    public void callbackRepeat(int type, BBItem currentItem, ArrayList<Integer> aValues) {

        switch(aValues.get(0)) {
            case 1:
                currentItem.tag = 11;
                BB.TWEEN.xyWithCallBackOnHidden(this,currentItem,10,(float)(768.0 + currentItem.w*0.5), currentItem.y);
                break;
            case 2:
                currentItem.tag = 22;
                BB.TWEEN.xyWithCallBackOnHidden(this,currentItem,10,0 - currentItem.w, currentItem.y);
                break;


        }
    }


}
