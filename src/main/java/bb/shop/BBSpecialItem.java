/*
 * Plain record for one special: type id, draw weight, icons with indexes and description, filled
 * by BBSpecial.addOneSpecial.
 */
package bb.shop;

public class BBSpecialItem {
    
    public int type;
    public int proba;
    public String icon;
    public int iconIndex;
    public String iconMini;
    public int iconMiniIndex;
    public String description;
    
    public BBSpecialItem(int type){
        this.type=type;
        setup();
    }
    
    private void setup(){

    }
    
}
