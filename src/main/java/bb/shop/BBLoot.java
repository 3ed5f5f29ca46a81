/*
 * Keeps a catalogue of loot items and draws a random loot type weighted by each item's proba.
 * Items are registered with addOneLoot, then onCreationComplete must run to copy types and weights
 * into parallel lists that getOneRandomType reads. Loot added after that call is not drawn until
 * it runs again.
 */
package bb.shop;

import app.core.U;

import java.util.ArrayList;

public class BBLoot {
    
    private ArrayList<BBLootItem> _aItems;
    /**
     * _aTypes and _aProba are parallel: index i of each comes from the i-th registered item.
     */
    private ArrayList<Integer> _aTypes;
    private ArrayList<Integer> _aProba;
    
    public BBLoot(){
        setup();
    }
    
    private void setup(){
        
        _aItems=new ArrayList<BBLootItem>();
        
    }
    
    public void onCreationComplete(){
        _aTypes=new ArrayList<Integer>();
        _aProba=new ArrayList<Integer>();
        for(int i=0; i<_aItems.size(); i++){
            _aTypes.add(_aItems.get(i).type);
            _aProba.add(_aItems.get(i).proba);
        }
    }
        
    public BBLootItem addOneLoot(int type, int proba, String icon, int iconIndex, String iconMini, int iconMiniIndex, String description){
        BBLootItem item=new BBLootItem(type);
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
     * Returns the first item with a matching type, or null when none matches.
     */
    public BBLootItem getLootByType(int type){
        BBLootItem item=null;
        for(int i=0; i<_aItems.size(); i++){
            if(_aItems.get(i).type==type){
                item=_aItems.get(i);
                break;
            }
        }
        return item;
    }
    
    /**
     * These three getters read loot items; an unknown type gives null from getLootByType and a
     * NullPointerException here.
     */
    public String gerBoosterDescription(int type){
        return getLootByType(type).description;
    }
    
    public String getBoosterIcon(int type){
        return getLootByType(type).icon;
    }
    
    public String getBoosterIconMini(int type){
        return getLootByType(type).iconMini;
    }
    
    public int getOneRandomType(){
        int rand=U.RANDOM_INT(0, 100);
        int temp=0;
        int result=-1;
        for(int i=0; i<_aProba.size(); i++){
            // Cumulative bands: weights 60 and 40 with rand 70 fail 70<=60, then pass 70<=100 and
            // return the second type; past the weight total the result stays -1.
            if(rand<=_aProba.get(i)+temp){
                result=_aTypes.get(i);
                break;
            }
            temp+=_aProba.get(i);
        }
        return result;
    }
       
}
