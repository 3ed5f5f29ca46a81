/*
 * Keeps a catalogue of special items and draws a random special type weighted by each item's
 * proba. Items are registered with addOneSpecial, then onCreationComplete must run to copy types
 * and weights into parallel lists read by getOneRandomType. Specials added after that call are not
 * drawn until it runs again.
 */
package bb.shop;

import app.core.U;

import java.util.ArrayList;

public class BBSpecial {
    
    private ArrayList<BBSpecialItem> _aItems;
    /**
     * Parallel lists: index i in each matches the i-th registered item.
     */
    private ArrayList<Integer> _aTypes;
    private ArrayList<Integer> _aProba;
    
    public BBSpecial(){
        setup();
    }
    
    private void setup(){
        
        _aItems=new ArrayList<BBSpecialItem>();
        
    }
    
    public void onCreationComplete(){
        _aTypes=new ArrayList<Integer>();
        _aProba=new ArrayList<Integer>();
        for(int i=0; i<_aItems.size(); i++){
            _aTypes.add(_aItems.get(i).type);
            _aProba.add(_aItems.get(i).proba);
        }
    }
        
    public BBSpecialItem addOneSpecial(int type, int proba, String icon, int iconIndex, String iconMini, int iconMiniIndex, String description){
        BBSpecialItem item=new BBSpecialItem(type);
        item.proba=proba;
        item.icon=icon;
        item.iconIndex=iconIndex;
        item.iconMini=iconMini;
        item.iconMiniIndex=iconMiniIndex;
        item.description=description;
        _aItems.add(item);
        return item;
    }
    
    /**
     * Returns the first match by type, or null, which makes the getters below throw
     * NullPointerException for an unknown type.
     */
    public BBSpecialItem getSpecialByType(int type){
        BBSpecialItem item=null;
        for(int i=0; i<_aItems.size(); i++){
            if(_aItems.get(i).type==type){
                item=_aItems.get(i);
                break;
            }
        }
        return item;
    }
    
    public String gerSpecialDescription(int type){
        return getSpecialByType(type).description;
    }
    
    public String getSpecialIcon(int type){
        return getSpecialByType(type).icon;
    }
    
    public String getSpecialIconMini(int type){
        return getSpecialByType(type).iconMini;
    }
    
    /**
     * Walks running totals of the weights in registration order and returns the first type whose
     * band contains rand.
     */
    public int getOneRandomType(){
        int rand=U.RANDOM_INT(0, 100);
        int temp=0;
        int result=-1;
        for(int i=0; i<_aProba.size(); i++){
            // Weights 10, 20 and 70 with rand 25: 25<=10 fails, 25<=30 passes, giving the second
            // type; a rand past the total returns -1.
            if(rand<=_aProba.get(i)+temp){
                result=_aTypes.get(i);
                break;
            }
            temp+=_aProba.get(i);
        }
        return result;
    }
       
}
