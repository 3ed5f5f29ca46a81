/*
 * Wraps the player's saved state: gold and best score are read through BB.SAVE, and building a
 * BBPlayer runs a one-off hook when the save reports a first load.
 */
package bb.player;

import app.core.BB;
import app.player.PlayerHelper;

public class BBPlayer {
    
    public PlayerHelper HELPER;    
    
    public BBPlayer(){
        setup();
    }

    private void setup(){
        
        HELPER=new PlayerHelper();
        
        boolean isFirstLoad=BB.SAVE.getIsFirstLoad();
        if(isFirstLoad){
            // The flag is saved before onFirstLoad runs, so the hook already sees it cleared.
            BB.SAVE.saveBoolean("FIRST_LOAD", false);
            onFirstLoad();
        }
        
    }
    
    /**
     * Empty hook for subclasses, run from setup during construction.
     */
    protected void onFirstLoad() {}
    
    public int getCurrentGold(){
        return BB.SAVE.getGoldForPlayer();
    }
    
    public int getCurrentHighscore(){
        return BB.SAVE.getHighscoreForPlayer();
    }

    public boolean doSaveHighscore(int score){
        int oldHighscore=getCurrentHighscore();
        boolean saved;
        // Strictly greater: with a best of 120, a score of 120 is not saved and the method returns
        // false.
        if(score>oldHighscore){
            BB.SAVE.saveHighscoreForPlayer(score);
            saved=true;
        } else {
            saved=false;
        }
        return saved;
    }
    
    
}
