/*
 * Data record for one shop item: position, display texts, and per-level lists where index n of
 * aValues1, aValues2 and aPrices holds the figures BBShop reads for saved level n.
 */
package bb.shop;

import java.util.ArrayList;

public class BBShopItem {
    
    public int type;
    public int px;
    public int py;
    public String title;
    public String iconTitle;
    public String icon;
    public String description;
    public String line1Label;
    public String line1Unit;
    public ArrayList<Integer> aValues1;
    public String line2Label;
    public String line2Unit;
    public ArrayList<Integer> aValues2;
    public ArrayList<Integer> aPrices;
    
    public BBShopItem(int type){
        this.type=type;
        setup();
    }
    
    private void setup(){
        
    }
    
}
