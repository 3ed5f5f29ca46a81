/*
 * Stores the player's gold and highscore through the inherited loadInt and saveInt. Each value is
 * keyed by the decimal string of its constant, "1" for gold and "2" for highscore. Gold changes
 * read the stored value, adjust it and write it back.
 */
package app.save;

import app.core.BB;

import bb.manager.BBSave;

public class MySave extends BBSave{
	public static final int GOLD                = 1;
	public static final int HIGHSCORE           = 2;

	public MySave()	{
		super();
		setup();
	}
	private void setup(){

	}
	public int getHighscoreForPlayer(){
		return loadInt(""+HIGHSCORE);
	}
	public void saveHighscoreForPlayer(int nb){
		saveInt( ""+HIGHSCORE, nb);
	}
	public int getGoldForPlayer(){
		return loadInt(""+GOLD);
	}
	public void saveGoldForPlayer(int gold){
		saveInt( ""+GOLD, gold);
	}

	public void doAddGoldToPlayer(int nb){
		int nbOld = getGoldForPlayer();
		int nbNew = nbOld + nb;
		saveGoldForPlayer(nbNew);
	}

	/**
	 * Removal clamps at zero: with 5 gold, removing 8 gives -3, which is stored as 0.
	 */
	public void doRemoveGoldToPlayer(int nb){
		int nbOld = getGoldForPlayer();
		int nbNew = nbOld - nb;
		if(nbNew < 0 ){
			nbNew = 0;
		}
		saveGoldForPlayer(nbNew);
	}
	/**
	 * Item levels are read and written through BB.SHOP, not under this save's keys.
	 */
	public void doUpgradeShopItem(int type){
		int nbOld = BB.SHOP.loadItemLevel( type);
		int nbNew = nbOld + 1;
		BB.SHOP.saveItemLevel(type,nbNew);
	}
}
