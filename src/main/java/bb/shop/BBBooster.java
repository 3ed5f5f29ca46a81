/*
 * Keeps a catalogue of booster items and draws a random booster type weighted by each item's
 * proba. Items are registered with addOneBooster, then onCreationComplete must run to copy their
 * types and weights into parallel lists, which getOneRandomType reads. A booster added after that
 * call is not drawn until onCreationComplete runs again.
 */
package bb.shop;

import app.core.U;

import java.util.ArrayList;

public class BBBooster {
    
    private ArrayList<BBBoosterItem> _aItems;
    /**
     * Parallel lists: index i of _aTypes and of _aProba both come from the i-th registered item.
     */
    private ArrayList<Integer> _aTypes;
    private ArrayList<Integer> _aProba;
    
    public BBBooster(){
        setup();
    }
    
    private void setup(){
        
        _aItems=new ArrayList<BBBoosterItem>();
        
    }
    
    public void onCreationComplete(){
        _aTypes=new ArrayList<Integer>();
        _aProba=new ArrayList<Integer>();
        for(int i=0; i<_aItems.size(); i++){
            _aTypes.add(_aItems.get(i).type);
            _aProba.add(_aItems.get(i).proba);
        }
    }
        
    public BBBoosterItem addOneBooster(int type, int proba, String icon, int iconIndex, String iconMini, int iconMiniIndex, String description, boolean isStackable){
        BBBoosterItem item=new BBBoosterItem(type);
        item.proba=proba;
        item.icon=icon;
        item.iconIndex=iconIndex;
        item.iconMini=iconMini;
        item.iconMiniIndex=iconMiniIndex;
        item.description=description;
        item.isStackable=isStackable;
        _aItems.add(item);
        return item;
    }
    
    /**
     * Linear scan that returns the first item with a matching type, or null; with duplicate types
     * the earlier registration wins.
     */
    public BBBoosterItem getBoosterByType(int type){
        BBBoosterItem item=null;
        for(int i=0; i<_aItems.size(); i++){
            if(_aItems.get(i).type==type){
                item=_aItems.get(i);
                break;
            }
        }
        return item;
    }
    
    /**
     * An unknown type makes getBoosterByType return null, so this and the two icon getters throw
     * NullPointerException.
     */
    public String gerBoosterDescription(int type){
        return getBoosterByType(type).description;
    }
    
    public String getBoosterIcon(int type){
        return getBoosterByType(type).icon;
    }
    
    public String getBoosterIconMini(int type){
        return getBoosterByType(type).iconMini;
    }
    
    /**
     * Weights are read as consecutive bands, in registration order, on the range passed to
     * U.RANDOM_INT.
     */
    public int getOneRandomType(){
        int rand=U.RANDOM_INT(0, 100);
        int temp=0;
        int result=-1;
        for(int i=0; i<_aProba.size(); i++){
            // With weights 30, 50 and 20, rand 45 fails 45<=30, then passes 45<=80 and picks the
            // second type; a rand above the total of all weights leaves result at -1.
            if(rand<=_aProba.get(i)+temp){
                result=_aTypes.get(i);
                break;
            }
            temp+=_aProba.get(i);
        }
        return result;
    }
       
}
