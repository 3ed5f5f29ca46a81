/*
 * Pre-creates physics entities per subType and hands them out in rotation. addToThePool builds nb
 * entities through BB.WORLD_PHYSICS.addItem, lays them out in a row from a fixed start point, and
 * stores them under their subType with a cursor at 0. getEntityFromThePool returns the entity at
 * the cursor and advances it, while reset destroys every pooled entity and restores the empty maps
 * and start point.
 */
package bb.world;

import app.core.BB;

import bb.entity.BBEntity;
import bb.entity.BBEntityInfo;
import bb.entity.BBEntityPoolable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BBWorldPhysicsPool {
    
    private Map<Integer, ArrayList<BBEntityPoolable>> _aGroupOfItems;
    /**
     * Per subType, the index of the next entity to hand out.
     */
    private Map<Integer, Integer> _aCurrentIndexes;
    private int _currentX;
    private int _currentY;
    
    public BBWorldPhysicsPool(){
        setup();
    }
    
    private void setup(){
        
        _aGroupOfItems=new HashMap<Integer, ArrayList<BBEntityPoolable>>();
        _aCurrentIndexes=new HashMap<Integer, Integer>();

        // Layout position in pixels, shared by all subTypes, so each new batch continues the same
        // row.
        _currentX=8;
        _currentY=376;
        
    }
    
    public void reset(){
        
        for(ArrayList<BBEntityPoolable> value : _aGroupOfItems.values()) {
            for(int i=0; i<value.size(); i++){
                // Each entity is destroyed before the maps are replaced.
                BBEntity e=value.get(i);
                e.destroy();
            }
        }
        
        _aGroupOfItems=new HashMap<Integer, ArrayList<BBEntityPoolable>>();
        _aCurrentIndexes=new HashMap<Integer, Integer>();

        _currentX=8;
        _currentY=376;
        
    }
    
    public void addToThePool(int type, int subType, int nb){
        ArrayList<BBEntityPoolable> items=new ArrayList<BBEntityPoolable>();
        int i;
        BBEntity e;
        for(i=0; i<nb; i++){
            BBEntityInfo info=new BBEntityInfo(type, subType);
            info.initialPositionX=_currentX;
            info.initialPositionY=_currentY;
            info.initialAngle=0;
            e=BB.WORLD_PHYSICS.addItem(info);
            items.add((BBEntityPoolable) e);
            // The next entity starts after this one's width plus a 2 pixel gap: width 30 at x 8
            // moves x to 40.
            _currentX+=e.info.w+2;
        }
        // Adding the same subType again replaces its list and resets its cursor, dropping the
        // earlier entities from the pool.
        _aGroupOfItems.put(subType, items);
        _aCurrentIndexes.put(subType, 0);
    }
    
    // hands out the pooled entities of a sub type in turn, wrapping around
    public BBEntityPoolable getEntityFromThePool(int subType){
        ArrayList<BBEntityPoolable> items=_aGroupOfItems.get(subType);
        // An unknown subType has no entry, so unboxing the null index throws NullPointerException.
        int currentIndex=_aCurrentIndexes.get(subType);
        BBEntityPoolable e=items.get(currentIndex);
        currentIndex++;
        // With 3 items and the cursor at 2, the third item is returned and the cursor wraps to 0.
        if(currentIndex>=items.size()){
            currentIndex=0;
        }
        _aCurrentIndexes.put(subType, currentIndex);
        return e;
    }
    
}
