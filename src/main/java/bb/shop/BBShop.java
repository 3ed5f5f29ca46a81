/*
 * Manages upgradable shop items whose per-level values and prices live in lists on each
 * BBShopItem, while each item type's current level is stored in BB.SAVE under a key built from the
 * type. Every value or price lookup finds the item by type, loads its saved level and uses that
 * level as a list index. doUpgradeItem compares the player's gold with the price at the current
 * level, then tracks the purchase, removes the gold and calls BB.SAVE.doUpgradeShopItem.
 */
package bb.shop;

import app.core.BB;

import java.util.ArrayList;

public class BBShop {
    
    private ArrayList<BBShopItem> _aItems;
    
    public BBShop(){
        setup();
    }
    
    private void setup(){
        _aItems=new ArrayList<BBShopItem>();
    }

    public void saveItemLevel(int type, int level){
        // The key embeds the type, so type 3 is stored under "LEVEL_SHOP_ITEM_3".
        BB.SAVE.saveInt("LEVEL_SHOP_ITEM_"+type, level);
    }
    
    public int loadItemLevel(int type){
        return BB.SAVE.loadInt("LEVEL_SHOP_ITEM_"+type);
    }
        
    public boolean doUpgradeItem(int type){
        int price=getPriceForItem(type);
        int bank=BB.PLAYER.getCurrentGold();
        boolean upgraded;
        // Equal gold is enough: a bank of 100 buys a price of 100. The tracking event is sent
        // before the gold is removed.
        if(bank>=price){
            BB.RESOLVER.doTrackEvent("buy", "upgrade", getItemDescription(type), price);
            BB.SAVE.doRemoveGoldToPlayer(price);
            BB.SAVE.doUpgradeShopItem(type);
            upgraded=true;
        } else {
            upgraded=false;
        }
        return upgraded;
    }

    /**
     * Sets only the type and position; the item's texts and value and price lists are left for the
     * caller to fill.
     */
    protected BBShopItem addOneItem(int type, int x, int y){
        BBShopItem item=new BBShopItem(type);
        item.px=x;
        item.py=y;
        _aItems.add(item);
        return item;
    }
    
    /**
     * First item with a matching type, or null; the getters below use the result directly, so an
     * unknown type throws NullPointerException.
     */
    public BBShopItem getItem(int type){
        BBShopItem item=null;
        for(int i=0; i<_aItems.size(); i++){
            if(_aItems.get(i).type==type){
                item=_aItems.get(i);
                break;
            }
        }
        return item;
    }
    
    public String getItemDescription(int type){
        BBShopItem item=getItem(type);
        return item.description;
    }
    
    public int getNbItems(){
        return _aItems.size();
    }
    
    public ArrayList<BBShopItem> getAllItems(){
        // Returns the shop's own list, so changes made by a caller change the shop's items.
        return _aItems;
    }
        
    public int getValue1ForItem(int type){
        BBShopItem item=getItem(type);
        return item.aValues1.get(loadItemLevel(type));
    }
    
    public int getValue2ForItem(int type){
        BBShopItem item=getItem(type);
        return item.aValues2.get(loadItemLevel(type));
    }
    
    /**
     * Indexes one past the saved level, which lies beyond the list at the last level and makes
     * ArrayList.get throw, so check getIsMaxedItem first.
     */
    public int getValue1ForItemNextLevel(int type){
        BBShopItem item=getItem(type);
        return item.aValues1.get(loadItemLevel(type)+1);
    }
    
    public int getValue2ForItemNextLevel(int type){
        BBShopItem item=getItem(type);
        return item.aValues2.get(loadItemLevel(type)+1);
    }
    
    public int getPriceForItem(int type){
        return getItem(type).aPrices.get(loadItemLevel(type));
    }
    
    /**
     * Counts price entries, not value entries.
     */
    public int getMaxLevelForItem(int type){
        return getItem(type).aPrices.size();
    }
    
    public boolean getIsMaxedItem(int type){
        // Maxed once the level reaches the last index of aValues1: with 5 values, level 4 or
        // higher is maxed.
        return loadItemLevel(type)>=getItem(type).aValues1.size()-1;
    }
    
}
