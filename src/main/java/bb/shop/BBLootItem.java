/*
 * Plain record for one loot entry: type id, draw weight, icons with indexes and description,
 * filled by BBLoot.addOneLoot.
 */
package bb.shop;

public class BBLootItem {
    
    public int type;
    public int proba;
    public String icon;
    public int iconIndex;
    public String iconMini;
    public int iconMiniIndex;
    public String description;
    
    public BBLootItem(int type){
        this.type=type;
        setup();
    }
    
    private void setup(){

    }
    
}
