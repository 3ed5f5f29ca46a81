/*
 * Plain record for one booster: type id, draw weight, icons with their indexes, description and a
 * stackable flag, filled in by BBBooster.addOneBooster.
 */
package bb.shop;

public class BBBoosterItem {
    
    public int type;
    public int proba;
    public String icon;
    public int iconIndex;
    public String iconMini;
    public int iconMiniIndex;
    public String description;
    public boolean isStackable;
    
    public BBBoosterItem(int type){
        this.type=type;
        setup();
    }
    
    private void setup(){

    }
    
}
