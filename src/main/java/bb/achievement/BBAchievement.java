/*
 * Turns kill counts and boss kills into the resolver's GPGS leaderboard submissions and
 * achievement unlocks, with count thresholds deciding which achievements to unlock. Every call is
 * dropped when getSignedInGPGS is false, and nothing is queued for later.
 */
package bb.achievement;

import app.core.BB;

public class BBAchievement {
	
	public BBAchievement() {
		setup();
	}
	
	private void setup() {
	}
	
	// MAX SCORE	
	public void doSendScoreMaxKills(int _nbKills) {
		if ( BB.RESOLVER.getSignedInGPGS() ) {		
			BB.RESOLVER.submitScoreGPGS("LEADERBOARD_ID_MAX_KILLS", _nbKills);
		}
	}
	
	// MAX COMBO	
	public void doSendScoreMaxKillsInOneBullet(int _nbKills) {
		
	}
	public void onNbKillsInOneBullet(int _nbKills) {
		// The thresholds are strict: 100 kills unlocks nothing, 101 unlocks the first, and 300
		// unlocks both in the same call.
		if ( _nbKills > 100) doUnlockAchievement("ACHIEVEMENT_ID_ONE_BULLET_100");
		if ( _nbKills > 250) doUnlockAchievement("ACHIEVEMENT_ID_ONE_BULLET_250");
	}
	
	public void onNbKillsInTotal(int _nbKills) {
		// Each call requests every threshold already passed again, so 2500 sends both the 1000 and
		// the 2000 unlocks.
		if ( _nbKills > 1000) doUnlockAchievement("ACHIEVEMENT_ID_TOTAL_1000");
		if ( _nbKills > 2000) doUnlockAchievement("ACHIEVEMENT_ID_TOTAL_2000");
		if ( _nbKills > 3000) doUnlockAchievement("ACHIEVEMENT_ID_TOTAL_3000");
	}
	
	// BOSS 
	public void doKillBossLvl1() {
		doUnlockAchievement("ACHIEVEMENT_ID_BOSS_1");
	}
	
	public void doKillBossLvl2() {
		doUnlockAchievement("ACHIEVEMENT_ID_BOSS_2");
	}
	
	public void doKillBossLvl3() {
		doUnlockAchievement("ACHIEVEMENT_ID_BOSS_3");
	}
	
	private void doUnlockAchievement(String _sAchievement) {
		if ( BB.RESOLVER.getSignedInGPGS() ) {		
			BB.RESOLVER.unlockAchievementGPGS(_sAchievement);
		}
	}
	
	
}
